// Stand-in for the ads SDK's mediation adapter binder.
package app.settings;

import android.os.RemoteException;

public interface MediationInfo {
    String getAdapterClassName() throws RemoteException;
}
