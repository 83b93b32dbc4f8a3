/*
 * Restores the cached VP config and server data under fixed keys and file names. It then starts
 * RefreshTask on a new thread.
 */
package app.service;

import com.fentalia.proxymaster.data.VpConfig;
import com.fentalia.proxymaster.data.VpsData;

import app.net.RefreshTask;
import app.net.ServerListManager;
import app.net.VpnUtils;

public final class LoadLocalConfigTask implements Runnable {
    public static final LoadLocalConfigTask INSTANCE = new LoadLocalConfigTask();

    @Override
    public final void run() {
        ServerListManager manager = ServerListManager.INSTANCE;

        VpConfig.Data config = VpnUtils
                .loadCached("keyLocalVpConfig", VpConfig.Data.class, "vpConfig.json");
        if (config != null) {
            // A missing config is skipped instead of being applied.
            VpnUtils.applyConfig(config);
        }

        // This is assigned even when it is null, which replaces any earlier server data.
        manager.serverData = VpnUtils
                .loadCached("keyLocalVpData", VpsData.Data.class, "vpData.json");

        // The refresh thread starts only after serverData has been assigned.
        new Thread(new RefreshTask(manager)).start();

    }
}
