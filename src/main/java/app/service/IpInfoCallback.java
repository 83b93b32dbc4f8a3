/*
 * Handles the IP lookup reply by copying its country into AppConfig.host and its address into
 * AppConfig.ip.
 */
package app.service;

import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.IpBean;

import app.net.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IpInfoCallback implements Callback<IpBean> {

    /**
     * The application argument is ignored.
     */
    public IpInfoCallback(MyApplication app) {
    }

    @Override
    public void onResponse(Call<IpBean> call, Response<IpBean> response) {
        try {
            IpBean info = response.body();
            // The fields are updated only when a body is present with code 200. The address is
            // copied only if a country is also present.
            if (info != null && info.getCode() != null && info.getCode() == 200) {
                if (info.getData() != null && info.getData().getCountry() != null) {
                    AppConfig.instance.host = info.getData().getCountry();
                    if (info.getData().getAddress() != null) {
                        AppConfig.instance.ip = info.getData().getAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * A failed request leaves host and ip unchanged.
     */
    @Override
    public void onFailure(Call<IpBean> call, Throwable t) {
    }
}
