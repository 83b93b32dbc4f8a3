// Stand-in for Google Mobile Ads' BaseAdView: a load shows a placeholder banner labelled "Ad" and reports to the listener on the main thread; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsdk.AdEventListener;
import adsdk.BannerSize;
import adsdk.LoadFailure;
import adsdk.LoadRequest;
import app.settings.UiThread;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private BannerSize adSize = BannerSize.INVALID;
    private AdEventListener adListener = new AdEventListener() {
    };

    public BaseAdView(Context context) {
        super(context);
        setOnClickListener(view -> adListener.onAdClicked());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(LoadRequest request) {
        UiThread.handler.post(() -> {
            LoadFailure failure = LoadFailure.check(adUnitId);
            if (failure != null) {
                adListener.onAdFailedToLoad(failure);
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.DKGRAY);
            label.setBackgroundColor(Color.LTGRAY);
            // Any size is drawn at least 50 dp high and the request goes unused, whereas the SDK
            // needs the ad size set before loadAd is called.
            int height = Math.max(adSize.height, 50);
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.round(height * getResources().getDisplayMetrics().density)));
            adListener.onAdLoaded();
        });
    }
}
