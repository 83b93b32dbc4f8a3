/*
 * A shared runnable that asks ServerListManager to request the server list again.
 */
package app.service;

import app.net.ServerListManager;

public final class ReloadTask implements Runnable {
    public static final ReloadTask INSTANCE = new ReloadTask();

    @Override
    public final void run() {
        ServerListManager.INSTANCE.requestServers();
    }
}
