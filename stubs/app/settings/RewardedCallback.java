// Stand-in for the ads SDK's rewarded mediation callback binder.
package app.settings;

import android.os.RemoteException;

public interface RewardedCallback {
    void onFailedToLoad(String details) throws RemoteException;
}
