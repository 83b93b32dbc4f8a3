// Stand-in for the ads SDK's signal generator.
package com.google.android.gms.internal.ads;

public class s0_2 {
    public final Object a = new Object();
    public int g;
}
