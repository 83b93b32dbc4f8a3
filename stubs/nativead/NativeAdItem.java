// Stand-in for Google Mobile Ads' native ad as its loader hands it over (see NativeAd), with the loaded-ad listener.
package nativead;

import adsdk.AdEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdItem extends NativeAd {

    public NativeAdItem(AdEventListener adListener) {
        super(adListener);
    }

    public interface LoadedListener {
        void onUnifiedNativeAdLoaded(NativeAdItem ad);
    }
}
