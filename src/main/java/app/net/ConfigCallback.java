package app.net;

import com.fentalia.proxymaster.data.VpConfig;

import retrofit2.Response;

public class ConfigCallback implements od.b_2<VpConfig> {
    public ConfigCallback(ServerListManager manager) {
    }

    @Override
    public void b(od.a_2<VpConfig> call, Response<VpConfig> response) {
        try {
            VpConfig cfg = response.b;
            // Applies config only when the HTTP status is 200 and the body's code is 200. Anything
            // else, or any exception, is ignored.
            if (response.a.m != 200 || cfg == null || cfg.getCode() != 200) return;
            if (cfg.getData() == null) return;
            VpnUtils.applyConfig(cfg.getData());
        } catch (Exception e) {
        }
    }

    @Override
    public void a(od.a_2<VpConfig> call, Throwable t) {
    }
}
