// Stand-in for Google Mobile Ads' native ad as its loader hands it over (see c6.b_2), with the loaded-ad listener.
package nativead;

import adsdk.AdEventListener;
import c6.b_2;

public class NativeAdItem extends b_2 {

    public NativeAdItem(AdEventListener adListener) {
        super(adListener);
    }

    public interface LoadedListener {
        void onUnifiedNativeAdLoaded(NativeAdItem ad);
    }
}
