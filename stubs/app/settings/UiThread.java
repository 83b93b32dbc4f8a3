// Stand-in for Google Mobile Ads' main-thread handler, on which the ads stand-ins answer their listeners.
package app.settings;

import android.os.Handler;
import android.os.Looper;

public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
