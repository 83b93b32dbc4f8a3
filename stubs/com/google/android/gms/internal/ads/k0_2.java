// Stand-in for the ads SDK's user signals.
package com.google.android.gms.internal.ads;

public class k0_2 {
}
