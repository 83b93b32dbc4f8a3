/*
 * Banner listener that reports the BannerView's load outcome through AdLoadParams. It passes the
 * shared AdState on success and null on failure.
 */
package app.ads;

import adsdk.AdEventListener;
import adsdk.BannerView;
import adsdk.LoadFailure;

import adstate.AdState;

import checks.NullChecks;

public final class AdListenerImpl extends AdEventListener {
    public final AdLoadParams loadParams;
    public final AdState loadState;
    public final BannerView adView;

    public AdListenerImpl(AdLoadParams loadParams, AdState loadState, BannerView adView) {
        this.loadParams = loadParams;
        this.loadState = loadState;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // Only the first successful load is reported. Later onAdLoaded calls for this listener
        // find the ad already set and return, so the observer is not notified again.
        if(this.loadState.ad != null) {
            return;
        }
        this.loadState.setAd(this.adView);
        this.loadParams.notifyObserver(this.loadState);
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        NullChecks.checkParameterNotNull(error, "p0");
        this.loadParams.notifyObserver(null);
    }
}
