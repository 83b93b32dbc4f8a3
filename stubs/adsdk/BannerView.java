// Stand-in for Google Mobile Ads' AdView (banner), the one banner type of the app.
package adsdk;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class BannerView extends BaseAdView {

    public BannerView(Context context) {
        super(context);
    }
}
