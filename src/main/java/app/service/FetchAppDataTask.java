/*
 * A shared runnable that requests app data from the API with the current device info. It hands the
 * reply to an AppDataCallback bound to the AppConfig singleton.
 */
package app.service;

import com.fentalia.proxymaster.data.AppDataBean;

import java.util.Map;

import app.net.ApiClient;
import app.net.AppConfig;
import app.net.AppDataCallback;
import retrofit2.Call;

public final class FetchAppDataTask implements Runnable {
    public static final FetchAppDataTask INSTANCE = new FetchAppDataTask();

    @Override
    public final void run() {
        AppConfig config = AppConfig.instance;
        Map<String, Object> deviceInfo = ApiClient.collectDeviceInfo();
        Call<AppDataBean> api = ApiClient.getInstance().api.fetchAppData(deviceInfo);
        try {
            // A failure while enqueueing is printed and swallowed, so it does not propagate out of
            // run.
            api.enqueue(new AppDataCallback(config));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
