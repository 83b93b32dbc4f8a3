// Stand-in for the Google Mobile Ads SDK's internal singleton behind MobileAds.initialize: it records that the SDK is set up; nothing is started or fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.settings.lv;
import app.settings.vc0;
import n6.b_2;

public class c0_2 {
    private static final c0_2 instance = new c0_2();

    /** lock */
    public final Object b = new Object();
    /** settings client, made by c(Context) */
    public Client c;
    /** initializing */
    public boolean d;
    /** initialized */
    public boolean e;
    /** request configuration */
    public final Object f = new Object();
    public vc0 g;

    public static c0_2 a() {
        return instance;
    }

    /** SDK version */
    public String b() {
        return "23.0.0";
    }

    public void c(Context context) {
        if (c == null) {
            c = new Client();
        }
    }

    public class Client {
        /** registers the initialization listener; the stand-in has no status to report to it */
        public void G0(lv listener) {
        }

        /** initializes */
        public void b() {
            e = true;
        }

        /** opens the debug menu; there is none here */
        public void j1(String adUnitId, b_2<?> context) {
        }
    }
}
