/*
 * Runs on the Timer's thread and only posts message 1 to timerHandler, so the counting happens on
 * that handler's thread.
 */
package home;

import com.fentalia.proxymaster.MainActivity;

import java.util.TimerTask;

/**
 * One tick of the connection timer: the home screen's timerHandler counts a second on what 1.
 */
public final class ElapsedTask extends TimerTask {
    public final MainActivity activity;

    public ElapsedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerHandler.sendEmptyMessage(1);
    }
}
