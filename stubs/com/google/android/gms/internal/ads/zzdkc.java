// Stand-in for an ads-SDK internal exception.
package com.google.android.gms.internal.ads;

public class zzdkc extends Exception {
    public zzdkc(String message) {
        super(message);
    }

    public zzdkc(Throwable cause) {
        super(cause);
    }
}
