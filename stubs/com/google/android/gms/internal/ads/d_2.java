// Stand-in for an ads-SDK internal job.
package com.google.android.gms.internal.ads;

public interface d_2 {
    void k();
}
