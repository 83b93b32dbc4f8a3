// Stand-in for an ads-SDK internal constant holder.
package com.google.android.gms.internal.ads;

public class z1_2 {
    public static int G;
}
