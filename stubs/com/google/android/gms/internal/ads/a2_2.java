// Stand-in for an ads-SDK adapter wrapper.
package com.google.android.gms.internal.ads;

public class a2_2 {
    public Object l;
    public Object y;
    public Object z;
}
