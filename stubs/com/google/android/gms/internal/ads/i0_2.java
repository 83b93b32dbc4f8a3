package com.google.android.gms.internal.ads;

// Stands in for the ads SDK's Vorbis comment header: the vendor string and the comments.
public class i0_2 {
    public final String vendor;
    public final String[] comments;

    public i0_2(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
