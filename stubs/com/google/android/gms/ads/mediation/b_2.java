// Stand-in for the ads SDK's mediation load-failure callback.
package com.google.android.gms.ads.mediation;

import errors.LoadError;

public interface b_2 {
    void i(LoadError error);
}
