/*
 * The constructor starts a dedicated HandlerThread and builds tickTask as a BackgroundTask bound
 * to this monitor. The volatile counters and flags are shared between that thread and the code
 * that starts or stops it. listeners is copy-on-write, so it can change while updates go out.
 */
package traffic;

import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;

import com.fentalia.proxymaster.R;

import app.service.BackgroundTask;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the traffic of a session from TrafficStats: tickTask runs on its own thread, every two seconds while not
 * stopped, and tells the listeners the totals since the session start and the amounts since the last tick.
 */
public class TrafficMonitor {
    public interface TrafficListener {
        void onTrafficUpdate(long rxTotal, long txTotal, long rxDiff, long txDiff);
    }

    public final List<TrafficListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler;
    public Runnable tickTask;
    public volatile long sessionStartRx, sessionStartTx, lastRx, lastTx;
    public volatile boolean isRunning, stopped;

    public TrafficMonitor() {
        HandlerThread thread = new HandlerThread("TrafficMonitor");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        thread.start();
        handler = new Handler(thread.getLooper());
        tickTask = new BackgroundTask(this);
    }

    /** Byte counts in B, kB, MB, GB; speeds (bytes per second) in bit/s, kbit/s, Mbit/s, Gbit/s. */
    public static String format(long bytes, boolean speed, Resources res) {
        double value = speed ? bytes * 8.0 : bytes;
        int unit = speed ? 1000 : 1024;
        int exp = 0;
        // Divides while the value reaches the next unit, at most three times. For example, 2048
        // bytes gives 2.0 with exp 1, and 2000 bytes per second gives 16000 bits and then 16.0
        // with exp 1. Larger values stay in the top unit.
        while (value >= unit && exp < 3) {
            value /= unit;
            exp++;
        }
        String[] units = res.getStringArray(speed ? R.array.vpn_speed_units : R.array.vpn_volume_units);
        // Whole numbers in the base unit and one decimal above it, with the default locale's
        // decimal mark; each unit array needs at least four entries.
        return String.format(Locale.getDefault(), exp == 0 ? "%.0f %s" : "%.1f %s", value, units[exp]);
    }
}
