/*
 * Applies freshly fetched server data off the caller's thread. It pings the servers, picks the
 * fastest, groups them and uploads them through ServerListManager, and requests a newer config
 * when vpTag is higher. It then stores the data on the manager and notifies listeners with 1, or
 * with 0 if any step threw.
 */
package app.net;

import com.fentalia.proxymaster.data.VpsData;

import java.util.Map;

public final class ApplyDataTask implements Runnable {
    public final ServerListManager.Callback callback;
    public final VpsData data;

    public ApplyDataTask(ServerListManager.Callback callback, VpsData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            this.callback.manager.pingServers(this.data.getData());
            this.callback.manager.chooseFastServer(this.data.getData());
            this.callback.manager.groupServers(this.data.getData());
            ServerListManager.uploadServers(callback.manager, this.data.getData());

            // A newer config is requested only when the server's vpTag is above the stored one. A
            // missing key counts as 0.
            if (this.data.getData().getVpTag() > PrefStore.instance.prefs.getInt("keyLocalVpConfigKey", 0)) {
                Map<String, Object> deviceInfo = ApiClient.collectDeviceInfo();
                ApiClient.getInstance().api.getVpConfig(deviceInfo).enqueue(new ConfigCallback(callback.manager));
            }

            // The data is stored only after every step has succeeded. Listeners told 1 therefore
            // see processed data, and RefreshTask later reuses it.
            this.callback.manager.serverData = this.data.getData();
            ServerListManager.notifyListeners(this.callback.manager, 1);
        } catch (Exception ignore) {
            ServerListManager.notifyListeners(this.callback.manager, 0);
        }
    }
}
