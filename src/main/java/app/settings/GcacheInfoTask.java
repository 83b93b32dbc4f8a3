package app.settings;

import java.util.Map;

public final class GcacheInfoTask implements Runnable {
    public final AdWebView source;
    public final Map extras;
    public final int kind;

    public GcacheInfoTask(AdWebView source, Map extras, int kind) {
        this.kind = kind;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Any nonzero kind takes this branch. Both branches send "onGcacheInfoEvent" with extras
        // to source.
        if (this.kind != 0) {
            EventTarget eventTarget = this.source;
            Map map = this.extras;
            int i = com.google.android.gms.internal.ads.z1_2.G;
            eventTarget.sendEvent("onGcacheInfoEvent", map);
            return;
        }

        EventTarget eventTarget2 = this.source;
        Map map2 = this.extras;
        int i2 = com.google.android.gms.internal.ads.x1_2.F;
        eventTarget2.sendEvent("onGcacheInfoEvent", map2);
    }
}
