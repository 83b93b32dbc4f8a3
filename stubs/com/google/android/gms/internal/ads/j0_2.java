// Stand-in for an ads-SDK ping batch.
package com.google.android.gms.internal.ads;

import app.core.DispatchHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class j0_2 {
    public final Object c = new Object();
    public final Map<String, String> b = new LinkedHashMap<>();
    public DispatchHolder target;

    public DispatchHolder b() {
        return target;
    }
}
