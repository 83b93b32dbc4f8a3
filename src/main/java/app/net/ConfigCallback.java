package app.net;

import com.fentalia.proxymaster.data.VpConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigCallback implements Callback<VpConfig> {
    public ConfigCallback(ServerListManager manager) {
    }

    @Override
    public void onResponse(Call<VpConfig> call, Response<VpConfig> response) {
        try {
            VpConfig cfg = response.body();
            // Applies config only when the HTTP status is 200 and the body's code is 200. Anything
            // else, or any exception, is ignored.
            if (response.code() != 200 || cfg == null || cfg.getCode() != 200) return;
            if (cfg.getData() == null) return;
            VpnUtils.applyConfig(cfg.getData());
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<VpConfig> call, Throwable t) {
    }
}
