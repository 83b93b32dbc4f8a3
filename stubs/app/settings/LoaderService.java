// Stand-in for Google Mobile Ads' native ad loader interface.
package app.settings;

import android.os.RemoteException;

public interface LoaderService {
    void loadAd(RequestData request) throws RemoteException;
}
