/*
 * Sets up one shared HTTP API client and gathers the device description sent with API calls such
 * as getVpConfig. getInstance builds the client on first use: an OkHttp client with 30-second
 * timeouts and an EncryptionInterceptor, wrapped by Retrofit with Gson conversion into an
 * ApiService. collectDeviceInfo fills the static infoCache once with values that stay fixed while
 * the process runs, refreshes the fields that change on every call, and returns a copy.
 * getAppVersionCode supplies the version entry.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.api.ApiService;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fentalia.proxymaster.app.MyApplication;
import com.elnozo.basevpn.VpnHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Null until the first getInstance call, which stores the new client here for reuse.
     */
    public static ApiClient instance;
    public ApiService api;

    /**
     * Shared across all callers. The fixed device keys are written only while it is empty, and the
     * per-call keys are overwritten on each collectDeviceInfo call.
     */
    public static final Map<String, Object> infoCache = new HashMap<>();
    /**
     * Stays empty until an advertising-ID lookup succeeds, so every call before that retries the
     * lookup.
     */
    public static String adId = "";

    public ApiClient() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.callTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        // Added as an application interceptor, so it runs on every request made through api.
        clientBuilder.addInterceptor(new EncryptionInterceptor());
        OkHttpClient client = clientBuilder.build();

        // The base URL is a setting, the system property "api.baseUrl"; it must end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.baseUrl", "http://api.service.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        // Retrofit returns a dynamic implementation of ApiService whose calls go through the
        // client built above.
        api = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static Map<String, Object> collectDeviceInfo() {
        Map<String, Object> cache = infoCache;
        // After the first call the map always holds time and the other per-call keys, so this
        // block runs once per process and those values are never re-read.
        if (cache.isEmpty()) {
            cache.put("appTag", getAppVersionCode());
            cache.put("sdkTag", Build.VERSION.SDK_INT);
            cache.put("systemLanguage", Locale.getDefault().getLanguage());

            TelephonyManager telephony = (TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephony.getNetworkOperator();
            // The network operator can be empty, for example with no network registration. The SIM
            // operator is then used, and it may be empty as well.
            if (TextUtils.isEmpty(operator)) {
                operator = telephony.getSimOperator();
            }
            cache.put("networkOperator", operator);
            String simCountryIso = ((TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
            // A null SIM country is stored as "" so the key always holds a string.
            cache.put("simTag", simCountryIso == null ? "" : simCountryIso);
            cache.put("pkgName", MyApplication.instance.getPackageName());
            cache.put("userCode", Settings.Secure.getString(MyApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        // These keys change between calls, so they are written on every call and overwrite the
        // previous values.
        cache.put("time", System.currentTimeMillis());
        cache.put("connect", ((VpnHelper) MyApplication.instance.vpnHelper).isVpnActive());

        // On any of the caught failures, such as Play services being absent, adId keeps its old
        // value and the lookup is tried again on the next call.
        if (adId == null || adId.isEmpty()) {
            try {
                AdvertisingIdClient.Info adinfo = AdvertisingIdClient.getAdvertisingIdInfo(MyApplication.instance);
                adId = adinfo.getId();
            } catch (IllegalStateException | IOException | GooglePlayServicesNotAvailableException |
                     GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
        }

        // getId can return null, so null is sent as "".
        String gpCode = adId;
        if (gpCode == null) {
            gpCode = "";
        }
        cache.put("gpCode", gpCode);
        cache.put("location", LocationHolder.current.location);
        // A copy is returned so callers can change their map without touching the shared cache.
        return new HashMap<>(cache);
    }

    /**
     * From API 28 the long version code is read and cast to int, so 5 stays 5. Older versions read
     * versionCode. If the package is not found, 1 is returned.
     */
    public static int getAppVersionCode() {
        PackageManager manager = MyApplication.instance.getPackageManager();
        int code;
        try {
            PackageInfo info = manager.getPackageInfo(MyApplication.instance.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                code = (int) info.getLongVersionCode();
            } else {
                code = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            code = 1;
        }
        return code;
    }
}
