// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad with headline, body, call to action, icon and image, whose clicks reach its ad listener.
package c6;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.MediaContent;

import adsdk.AdEventListener;
import app.settings.ox;

public class b_2 {
    private final AdEventListener adListener;

    public b_2(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /** body */
    public String a() {
        return "Placeholder ad";
    }

    /** call to action */
    public String b() {
        return "Open";
    }

    /** headline */
    public String c() {
        return "Ad";
    }

    /** icon */
    public ox d() {
        return new ox(new ColorDrawable(Color.GRAY));
    }

    /** media content */
    public MediaContent e() {
        return new MediaContent(new ColorDrawable(Color.LTGRAY));
    }

    public void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
