// Stand-in for the ads SDK's error factory.
package com.google.android.gms.internal.ads;

public class l7_2 {
    public final int code;
    public final Object cause;
    public final Object details;

    public l7_2(int code, Object cause, Object details) {
        this.code = code;
        this.cause = cause;
        this.details = details;
    }

    public static l7_2 h(int code, Object cause, Object details) {
        return new l7_2(code, cause, details);
    }
}
