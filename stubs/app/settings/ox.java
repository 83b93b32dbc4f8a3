// Stand-in for Google Mobile Ads' native ad image (NativeAd.Image): its drawable.
package app.settings;

import android.graphics.drawable.Drawable;

public class ox {
    public final Drawable b;

    public ox(Drawable b) {
        this.b = b;
    }
}
