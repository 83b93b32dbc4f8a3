// Stand-in for an ads-SDK settings check.
package com.google.android.gms.internal.ads;

public class h2_2 {
    public Object j;
    public h2_2 k;
}
