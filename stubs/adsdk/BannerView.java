// Stand-in for Google Mobile Ads' AdView (banner), the one banner type of the app.
package adsdk;

import android.content.Context;

import q5.g_2;

public class BannerView extends g_2 {

    public BannerView(Context context) {
        super(context);
    }
}
