// Stand-in for the ads SDK's ping reporter; nothing is sent.
package com.google.android.gms.internal.ads;

import app.core.DispatchHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class e0_2 {
    public final BlockingQueue<j0_2> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();

    public Map<String, String> a(Map<String, String> base, Map<String, String> extra) {
        Map<String, String> params = new LinkedHashMap<>(base);
        params.putAll(extra);
        return params;
    }

    public void b(Map<String, String> params, DispatchHolder target) {
    }
}
