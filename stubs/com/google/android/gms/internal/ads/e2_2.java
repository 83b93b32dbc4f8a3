// Stand-in for an ads-SDK internal.
package com.google.android.gms.internal.ads;

public class e2_2 {
    public static void d0(e2_2 target) {
    }
}
