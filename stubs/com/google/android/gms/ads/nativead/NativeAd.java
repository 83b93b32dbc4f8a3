// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad with headline, body, call to action, icon and image, whose clicks reach its ad listener.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.MediaContent;

import adsdk.AdEventListener;
import app.settings.ox;

/**
 * Returns fixed texts and grey drawables; the SDK's NativeAd is abstract and comes from an ad
 * loader.
 */
public class NativeAd {
    private final AdEventListener adListener;

    public NativeAd(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getHeadline() {
        return "Ad";
    }

    public ox getIcon() {
        return new ox(new ColorDrawable(Color.GRAY));
    }

    public MediaContent getMediaContent() {
        return new MediaContent(new ColorDrawable(Color.LTGRAY));
    }

    public void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
