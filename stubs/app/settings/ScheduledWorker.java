// Stand-in for an ads-SDK scheduled worker.
package app.settings;

import android.os.Handler;

public abstract class ScheduledWorker {
    public static Handler mainHandler;

    public abstract void runPending();
}
