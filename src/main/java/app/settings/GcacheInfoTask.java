/*
 * Runnable that, when run, forwards a stored map of extras to an AdWebView as an
 * onGcacheInfoEvent, using the source, extras and kind captured at construction.
 */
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
        // Both values of kind lead to the same sendEvent call with the same extras.
        if (this.kind != 0) {
            this.source.sendEvent("onGcacheInfoEvent", this.extras);
            return;
        }

        this.source.sendEvent("onGcacheInfoEvent", this.extras);
    }
}
