/*
 * Counts started activities in started and fires listeners only on the steps between 0 and 1; the
 * other lifecycle callbacks are empty.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Watches the app's activities: listeners hear onConnected when the first one starts (the app
 * comes to the foreground) and onDisconnected when the last one stops.
 */
public class ConnectionMonitor implements Application.ActivityLifecycleCallbacks {
    public static ConnectionMonitor instance;

    /**
     * CopyOnWriteArraySet lets listeners be added or removed during a callback loop without
     * ConcurrentModificationException, and it drops duplicates.
     */
    public final Set<ConnectionListener> listeners = new CopyOnWriteArraySet<>();
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value: 0 to 1 fires onConnected, while a second activity
        // starting moves 1 to 2 and fires nothing.
        if (started++ == 0) {
            for (ConnectionListener listener : listeners) {
                listener.onConnected();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement tests the new value, so only the drop from 1 to 0 fires onDisconnected.
        if (--started == 0) {
            for (ConnectionListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
