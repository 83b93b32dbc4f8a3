// Stand-in for Google Mobile Ads' internal flag list (the flags AdSdkInit reads).
package app.settings;

import android.content.Context;

public class un {
    public static final qn<Boolean> j3 = new qn<>(false);

    /** loads the flags; here each keeps its default */
    public static void a(Context context) {
    }
}
