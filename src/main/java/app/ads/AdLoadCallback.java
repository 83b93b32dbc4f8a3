/*
 * Native-ad listener that stores the loaded NativeAdItem in the AdState and notifies the pack's
 * observer. Native load failures reach AdLoader through KeyClickTracker instead.
 */
package app.ads;

import adstate.AdState;

import nativead.NativeAdItem;

public final class AdLoadCallback implements NativeAdItem.LoadedListener {
    public final AdLoadParams loadParams;
    public final AdState loadState;

    public AdLoadCallback(AdLoadParams loadParams, AdState loadState) {
        this.loadParams = loadParams;
        this.loadState = loadState;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(NativeAdItem ad) {
        this.loadState.setAd(ad);
        this.loadParams.notifyObserver(this.loadState);
    }
}
