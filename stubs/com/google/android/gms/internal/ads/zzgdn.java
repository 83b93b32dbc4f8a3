package com.google.android.gms.internal.ads;

// Stands in for the ads SDK's byte string: q() is its size, l() the byte at an index.
public class zzgdn {
    private final byte[] bytes;

    public zzgdn(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int q() {
        return bytes.length;
    }

    public int l(int index) {
        return bytes[index];
    }
}
