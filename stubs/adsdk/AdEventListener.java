// Stand-in for Google Mobile Ads' AdListener.
package adsdk;

/**
 * Unlike AdListener, there is no onAdOpened, onAdClosed or onAdImpression.
 */
public abstract class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }

    public void onAdClicked() {
    }
}
