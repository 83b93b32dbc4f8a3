// Stand-in for an ads-SDK open-measurement option.
package com.google.android.gms.internal.ads;

public class zzbza {
}
