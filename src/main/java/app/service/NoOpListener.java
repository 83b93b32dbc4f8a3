/*
 * A connection listener that ignores both events and the application it is given.
 */
package app.service;

import com.fentalia.proxymaster.app.MyApplication;

import lifecycle.ConnectionMonitor;

public class NoOpListener implements ConnectionMonitor.ConnectionListener {
    public NoOpListener(MyApplication app) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }
}
