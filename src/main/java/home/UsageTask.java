/*
 * Each Timer tick hands reportStatus to runOnUiThread, so the report itself never runs on the
 * Timer's thread.
 */
package home;

import com.fentalia.proxymaster.MainActivity;

import java.util.TimerTask;

/**
 * Runs every useMinute minutes while connected: the connection's status goes to the server again,
 * on the UI thread like the report made when the connection came up.
 */
public final class UsageTask extends TimerTask {
    public final MainActivity activity;

    public UsageTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The method reference binds activity now; the call itself waits in the UI queue.
        activity.runOnUiThread(activity::reportStatus);
    }
}
