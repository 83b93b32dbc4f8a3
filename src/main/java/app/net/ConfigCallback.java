/*
 * Retrofit callback for the VpConfig request: on an HTTP 200 with a body code of 200 and data
 * present, it applies the data through VpnUtils.applyConfig, then caches it encrypted and records
 * the manager's vpTag.
 */
package app.net;

import com.fentalia.proxymaster.data.VpConfig;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigCallback implements Callback<VpConfig> {
    public final ServerListManager manager;

    public ConfigCallback(ServerListManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<VpConfig> call, Response<VpConfig> response) {
        try {
            VpConfig cfg = response.body();
            // Any other outcome, including onFailure, leaves the current config and cache
            // untouched.
            if (response.code() != 200 || cfg == null || cfg.getCode() != 200) return;
            if (cfg.getData() == null) return;
            VpnUtils.applyConfig(cfg.getData());
            // Kept for the next start (LoadLocalConfigTask), with the vpTag it belongs to.
            new Thread(new CacheWriter(new Gson().toJson(cfg.getData()), "keyLocalVpConfig")).start();
            // A null serverData throws here, and the catch drops only this tag write.
            PrefStore.instance.editor.putInt("keyLocalVpConfigKey", manager.serverData.getVpTag()).apply();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<VpConfig> call, Throwable t) {
    }
}
