package r2;

import com.airbnb.lottie.utils.Utils;

// Stands in for Lottie's Utils under its shrunk name; hands on to the real dpScale.
public final class g_2 {
    public static float c() {
        return Utils.dpScale();
    }
}
