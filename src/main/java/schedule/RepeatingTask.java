/*
 * The constructor hands this task to a new daemon Timer with no delay, and each timer tick
 * forwards to the wrapped Runnable.
 */
package schedule;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs the task at once and then every period minutes, on its own daemon thread, from the moment
 * it is constructed.
 */
public final class RepeatingTask extends TimerTask {
    public final Runnable task;

    public RepeatingTask(int period, Runnable task) {
        this.task = task;
        // Minutes become milliseconds, so 30 gives 1,800,000; Timer.schedule rejects a period of
        // zero or less.
        new Timer(true).schedule(this, 0L, TimeUnit.MINUTES.toMillis(period));
    }

    @Override
    public void run() {
        task.run();
    }
}
