// Stand-in for Google Mobile Ads' native ad loader builder: the loader it builds answers each request on the main thread with a placeholder native ad; nothing is fetched.
package app.settings;

import android.os.RemoteException;

import adsdk.LoadFailure;
import nativead.NativeAdItem;

public final class LoaderBuilderService {
    private final String adUnitId;
    private NativeListenerBridge nativeListener;
    private AdListenerBridge adListener;

    public LoaderBuilderService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeListener(NativeListenerBridge listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setAdListener(AdListenerBridge listener) throws RemoteException {
        this.adListener = listener;
    }

    /**
     * Ignores the options, unlike the SDK's builder, which applies them to the loaders it builds.
     */
    public void setNativeOptions(NativeOptionsParcel options) throws RemoteException {
    }

    public LoaderService build() throws RemoteException {
        NativeListenerBridge nativeListener = this.nativeListener;
        AdListenerBridge adListener = this.adListener;
        return request -> UiThread.handler.post(() -> {
            LoadFailure failure = LoadFailure.check(adUnitId);
            if (failure != null) {
                if (adListener != null) {
                    adListener.listener.onAdFailedToLoad(failure);
                }
            } else if (nativeListener != null) {
                nativeListener.listener.onUnifiedNativeAdLoaded(new NativeAdItem(adListener == null ? null : adListener.listener));
            }
        });
    }
}
