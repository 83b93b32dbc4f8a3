// Stand-in for Google Mobile Ads' AdFormat: the formats this app loads.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, NATIVE
}
