// Stand-in for the ads SDK's main-thread handler.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public static final Handler i_3 = new Handler(Looper.getMainLooper());
}
