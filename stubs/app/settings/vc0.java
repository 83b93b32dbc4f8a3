// Stand-in for a Google Mobile Ads internal helper set up during initialization; it does nothing here.
package app.settings;

import android.content.Context;

import com.google.android.gms.internal.ads.c0_2;

public class vc0 {
    public static vc0 l;

    public vc0(int version) {
    }

    public vc0(c0_2 sdk) {
    }

    public void j(Context context, String name) {
    }
}
