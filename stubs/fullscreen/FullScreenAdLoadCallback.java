// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package fullscreen;

import adsdk.LoadFailure;

public abstract class FullScreenAdLoadCallback {

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadFailure error);
}
