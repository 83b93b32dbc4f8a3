// Stand-in for an ads-SDK internal holding an error receiver.
package com.google.android.gms.internal.ads;

public class a4_2 {
    public a4_2 d;
    public Object m;
}
