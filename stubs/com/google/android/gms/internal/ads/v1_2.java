// Stand-in for the ads SDK's video overlay; it plays nothing.
package com.google.android.gms.internal.ads;

import android.view.View;

public class v1_2 {
    public static int B;
    public View l;

    public void b() {
    }

    public void c(String event, String... params) {
    }

    public void f() {
    }
}
