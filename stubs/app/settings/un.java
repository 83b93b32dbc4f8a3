// Stand-in for Google Mobile Ads' internal flags: each holds its default value, off.
package app.settings;

import android.content.Context;

public final class un {
    public static final qn<Boolean> j3 = new qn<>(false);
    public static final qn<Boolean> x3 = new qn<>(false);
    public static final qn<Boolean> y3 = new qn<>(false);

    /** loads the flags; here each keeps its default */
    public static void a(Context context) {
    }
}
