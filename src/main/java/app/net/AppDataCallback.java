/*
 * A Retrofit callback that applies a fresh server config. When the body has code 200 and data, it
 * replaces AppConfig.instance.data, refreshes ad groups and packs, and writes the data as JSON on
 * a new thread under the key the AppConfig constructor restores from. Failed calls are ignored, so
 * the cached data stays in use.
 */
package app.net;

import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.AppDataBean;

import com.google.gson.Gson;

import java.util.Set;

import prefs.ProxyAppPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppDataCallback implements Callback<AppDataBean> {
    public final AppConfig appConfig;

    public AppDataCallback(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void onFailure(Call<AppDataBean> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<AppDataBean> call, Response<AppDataBean> response) {
        try {
            AppDataBean resolved = response.body();
            if (resolved != null && resolved.getData() != null && resolved.getCode() != null &&
                    (resolved.getCode() == 200)) {
                AppConfig.instance.data = resolved.getData();
                appConfig.cacheAdGroups(resolved.getData());
                AppDataBean.Data data = resolved.getData();
                if (data != null) {
                    Set<String> packs = data.getPacks();
                    // getPacks must be non-null here. Any exception in this block is only printed,
                    // and the data already assigned above stays in place.
                    if (packs.size() > 0) {
                        ProxyAppPrefs.addPacks(MyApplication.instance, packs);
                    }
                }
                String val = new Gson().toJson(resolved.getData());
                new Thread(new CacheWriter(val, "keyLocalAppData")).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
