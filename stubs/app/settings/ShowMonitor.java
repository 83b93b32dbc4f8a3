// Stand-in for the ads SDK's show-call monitor.
package app.settings;

import com.google.android.gms.internal.ads.zzdkc;

public class ShowMonitor {
    public boolean timedOut;
    public zzdkc error;

    public void reportError(zzdkc error) {
        this.error = error;
    }
}
