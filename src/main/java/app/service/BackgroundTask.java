/*
 * Runs one of two jobs, chosen by which constructor built the task: a startup job for the
 * application or one tick of traffic monitoring. The startup job sends device info to the server
 * to look up the IP, then schedules FetchAppDataTask and ReloadTask to repeat. A traffic tick
 * reports byte counts to every listener and then posts the monitor's tickTask again, so ticks keep
 * running until the monitor is stopped.
 */
package app.service;

import android.net.TrafficStats;
import android.os.SystemClock;

import com.fentalia.proxymaster.app.MyApplication;

import java.util.Map;

import app.net.ApiClient;
import app.net.AppConfig;
import schedule.RepeatingTask;
import traffic.TrafficMonitor;

public final class BackgroundTask implements Runnable {
    public final Object payload;
    public final int taskType;

    @Override
    public final void run() {
        // Any taskType other than 0 is treated as a traffic tick, so its payload must be a
        // TrafficMonitor.
        switch (taskType) {
            case 0:
                MyApplication app = (MyApplication) payload;
                Map<String, Object> deviceInfo = ApiClient.collectDeviceInfo();
                ApiClient.getInstance().api.fetchIpInfo(deviceInfo).enqueue(new IpInfoCallback(app));
                AppConfig config = AppConfig.instance;
                // The interval is the server-supplied reload minutes only when that value is
                // present and positive; for example, null or 0 falls back to 30.
                new RepeatingTask(
                        (config.data != null && config.data.getReLoadMinute() != null && config.data.getReLoadMinute() > 0)
                                ? config.data.getReLoadMinute()
                                : 30,
                        FetchAppDataTask.INSTANCE
                );
                new RepeatingTask(30, ReloadTask.INSTANCE);

                break;
                default:
                TrafficMonitor monitor = (TrafficMonitor) payload;
                try {
                    long currentRx = TrafficStats.getTotalRxBytes(); // cumulative bytes received since boot
                    long currentTx = TrafficStats.getTotalTxBytes(); // cumulative bytes sent since boot

                    // Example: with sessionStartRx 1000, lastRx 4200 and currentRx 5000, rxDelta
                    // is 4000 and tickRxDelta is 800.
                    long rxDelta = currentRx - monitor.sessionStartRx;       // bytes received since the session start
                    long txDelta = currentTx - monitor.sessionStartTx;       // bytes sent since the session start

                    long tickRxDelta = currentRx - monitor.lastRx;  // bytes received since the last tick
                    long tickTxDelta = currentTx - monitor.lastTx;  // bytes sent since the last tick

                    monitor.lastRx = currentRx; // update per-tick baseline
                    monitor.lastTx = currentTx;

                    for (TrafficMonitor.TrafficListener listener : monitor.listeners) {
                        // Each listener has its own try, so one listener that throws does not stop
                        // the others from being notified.
                        try {
                            listener.onTrafficUpdate(rxDelta, txDelta, tickRxDelta, tickTxDelta);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    SystemClock.sleep(2000L);
                    // The handler queue is cleared after the 2000 ms sleep, so the finally block
                    // leaves just one pending tickTask from this tick.
                    monitor.handler.removeCallbacksAndMessages(null);
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // This runs even after a Throwable, so a failed tick still schedules the next
                    // one unless the monitor is stopped.
                    if (!monitor.stopped) {
                        monitor.handler.post(monitor.tickTask);
                    }
                }
        }
    }
    public BackgroundTask(MyApplication app) {
        this.payload = app;
        this.taskType = 0;
    }
    public BackgroundTask(TrafficMonitor monitor) {
        this.payload = monitor;
        this.taskType = 1;
    }



}
