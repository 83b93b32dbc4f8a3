// Stand-in for an ads-SDK ad listener holder.
package app.settings;

import android.os.RemoteException;

public class AdListenerHolder {
    public Listener listener;

    public interface Listener {
        void dispatch(int event) throws RemoteException;
    }
}
