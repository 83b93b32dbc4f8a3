// Stand-in for Google Mobile Ads' InterstitialAd.load: answers on the main thread with a placeholder interstitial; nothing is fetched.
package fullscreen;

import android.content.Context;

import adsdk.LoadFailure;
import adsdk.LoadRequest;
import app.settings.UiThread;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class FullScreenAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, LoadRequest request, FullScreenAdLoadCallback callback) {
        UiThread.handler.post(() -> {
            // Google Mobile Ads sends the request; here only the ad unit id decides the outcome.
            LoadFailure failure = LoadFailure.check(adUnitId);
            if (failure != null) {
                callback.onAdFailedToLoad(failure);
            } else {
                callback.onAdLoaded(new FullScreenAd());
            }
        });
    }
}
