// Stand-in for the ads SDK's shared-preferences util, kept in memory.
package com.google.android.gms.ads.internal.util;

public class f_2 {
    public final Object a = new Object();
    public boolean w;
    public String x;

    public void m() {
    }

    public void k(boolean flag) {
        synchronized (a) {
            w = flag;
        }
    }

    public void l(String value) {
        synchronized (a) {
            x = value;
        }
    }
}
