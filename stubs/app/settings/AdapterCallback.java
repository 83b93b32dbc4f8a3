// Stand-in for an ads-SDK mediation adapter callback.
package app.settings;

import com.google.android.gms.internal.ads.a2_2;

public class AdapterCallback {
    public final a2_2 wrapper;

    public AdapterCallback(a2_2 wrapper) {
        this.wrapper = wrapper;
    }
}
