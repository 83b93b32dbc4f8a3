/*
 * Declares the Retrofit endpoints of the backend; each returns a Call that the caller runs or
 * enqueues, and all post the same kind of map body, so they differ only by path and answer type.
 */
package app.api;

import com.fentalia.proxymaster.data.AppDataBean;
import com.fentalia.proxymaster.data.IpBean;
import com.fentalia.proxymaster.data.VpConfig;
import com.fentalia.proxymaster.data.VpsData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend. Every call posts the device-info map of ApiClient.collectDeviceInfo(), which
 * EncryptionInterceptor sends encrypted and gzip-compressed.
 */
public interface ApiService {
    @POST("ip/info")
    Call<IpBean> fetchIpInfo(@Body Map<String, Object> params);

    @POST("ip/query")
    Call<IpBean> queryIpInfo(@Body Map<String, Object> params);

    @POST("app/data")
    Call<AppDataBean> fetchAppData(@Body Map<String, Object> params);

    @POST("server/list")
    Call<VpsData> fetchServers(@Body Map<String, Object> params);

    @POST("server/upload")
    Call<String> uploadServers(@Body Map<String, Object> params);

    @POST("vp/config")
    Call<VpConfig> getVpConfig(@Body Map<String, Object> params);

    /**
     * domain travels as a URL query parameter while the device-info map stays in the body;
     * Retrofit leaves the parameter out when domain is null.
     */
    @POST("status/upload")
    Call<Object> uploadStatus(@Body Map<String, Object> params, @Query("domain") String domain);
}
