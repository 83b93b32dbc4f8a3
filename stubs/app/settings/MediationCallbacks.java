// Stand-in for the ads SDK's mediation callbacks binder.
package app.settings;

import android.os.RemoteException;

public interface MediationCallbacks {
    void onAdFailedWithError(String details) throws RemoteException;

    void onAdFailedWithMessage(int code, String message) throws RemoteException;

    void onAdFailed(int code) throws RemoteException;
}
