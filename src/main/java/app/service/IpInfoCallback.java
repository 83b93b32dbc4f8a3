package app.service;

import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.IpBean;

import app.net.AppConfig;
import http.ApiCall;
import http.ResponseCallback;
import retrofit2.Response;

public class IpInfoCallback implements ResponseCallback<IpBean> {

    public IpInfoCallback(MyApplication app) {
    }

    @Override
    public void onResponse(ApiCall<IpBean> call, Response<IpBean> response) {
        try {
            IpBean info = response.b;
            // host changes only on code 200 with a country present, and ip only with it, so a
            // missing address keeps the previous ip.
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
     * A failed request also leaves host and ip unchanged.
     */
    @Override
    public void onFailure(ApiCall<IpBean> call, Throwable t) {
    }
}
