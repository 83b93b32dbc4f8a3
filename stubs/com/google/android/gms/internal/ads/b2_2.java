// Stand-in for an ads-SDK response callback.
package com.google.android.gms.internal.ads;

import app.settings.AdRequestInfo;
import app.settings.AdResponseInfo;

public interface b2_2 {
    void u0(AdRequestInfo request, AdResponseInfo response);
}
