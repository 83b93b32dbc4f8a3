// Stand-in for an ads-SDK deferred job.
package app.jobs;

import com.google.android.gms.internal.ads.f4_2;

public class DeferredRunnable implements Runnable {
    public final f4_2 target;

    public DeferredRunnable(f4_2 target) {
        this.target = target;
    }

    @Override
    public void run() {
    }
}
