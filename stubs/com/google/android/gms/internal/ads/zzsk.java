package com.google.android.gms.internal.ads;

// Stands in for the ads SDK's parser exception: a() makes one for a malformed container.
public class zzsk extends Exception {
    public zzsk(String message, Throwable cause) {
        super(message, cause);
    }

    public static zzsk a(String message, Throwable cause) {
        return new zzsk(message, cause);
    }
}
