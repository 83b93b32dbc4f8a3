/*
 * Receives the result of a full-screen ad load and forwards it through AdLoadParams to that pack's
 * observer. On success the ad is stored in the AdState, which is passed on; on failure null is
 * passed, which AdLoader takes as the signal to try the next pack.
 */
package app.ads;

import adsdk.LoadFailure;

import adstate.AdState;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenAdLoadCallback;

public final class AdCallbackImpl extends FullScreenAdLoadCallback {

    public final AdLoadParams loadParams;
    public final AdState loadState;

    @Override
    public void onAdFailedToLoad(LoadFailure error) {
        this.loadParams.notifyObserver(null);
    }

    public AdCallbackImpl(AdLoadParams loadParams, AdState loadState) {
        this.loadParams = loadParams;
        this.loadState = loadState;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The cast assumes the SDK delivers a FullScreenAd here; any other object throws
        // ClassCastException before the state is touched.
        FullScreenAd fullScreenAd = (FullScreenAd) ad;
        this.loadState.setAd(fullScreenAd);
        this.loadParams.notifyObserver(this.loadState);
    }
}
