package app.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import adapter.CustomCallAdapterFactory;

import app.api.ApiService;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fentalia.proxymaster.app.MyApplication;
import com.elnozo.basevpn.VpnHelper;

import converter.JsonConverterFactory;

import http.HttpClient;
import http.Url;

import httputil.HttpUtil;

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

import json.JsonMapper;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.p_2;

/**
 * Holds the shared Retrofit-backed ApiService and the device fields sent with requests. The fields
 * are static and unsynchronized.
 */
public class ApiClient {
    public static ApiClient instance;
    public ApiService api;

    public static final Map<String, Object> infoCache = new HashMap<>();
    public static String adId = "";

    public ApiClient() {

        // All four timeouts are 30 seconds. Every request passes through EncryptionInterceptor.
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout = HttpUtil.checkDuration("timeout", 30L, unit);
        clientBuilder.readTimeout = HttpUtil.checkDuration("timeout", 30L, unit);
        clientBuilder.callTimeout = HttpUtil.checkDuration("timeout", 30L, unit);
        clientBuilder.writeTimeout = HttpUtil.checkDuration("timeout", 30L, unit);
        clientBuilder.interceptors.add(new EncryptionInterceptor());
        HttpClient client = new HttpClient(clientBuilder);

        // Retrofit set-up, spelled out step by step
        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Url.Builder urlBuilder = new Url.Builder();
        urlBuilder.parse(null, "http://api.service.example");
        Url baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        // The base URL's last path segment must be empty, meaning the URL ends in "/". A host with
        // no path passes this check.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new JsonConverterFactory(new JsonMapper()));
        callAdapterFactories.add(new CustomCallAdapterFactory(false));
        Executor executor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
        // The custom adapter factory stays ahead of the default ones. On Java 8 platforms the
        // CompletableFuture adapter also comes before the default factory.
        adapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultFactory})
                : Collections.singletonList(defaultFactory));
        // The capacity is exact. For example, with one JSON factory, the built-in converter and
        // the Optional converter, it is 3.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        // BuiltInConverters goes first and OptionalConverterFactory last, around the JSON
        // converter. The order sets which factory is asked first for a type.
        converters.add(new BuiltInConverters());
        converters.addAll(converterFactories);
        converters.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        Retrofit retrofit = new Retrofit(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor, false);

        // the service must be a non-generic interface
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks ApiService and all its super-interfaces breadth-first. A type parameter on any of
        // them fails construction.
        ArrayDeque<Class<?>> toCheck = new ArrayDeque<>(1);
        toCheck.add(ApiService.class);
        while (!toCheck.isEmpty()) {
            Class<?> candidate = toCheck.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(toCheck, candidate.getInterfaces());
        }
        if (retrofit.validateEagerly) {
            Platform eagerPlatform = Platform.PLATFORM;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                // Default and static methods are skipped because they are not request
                // declarations.
                if (!(eagerPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Every call on api goes through this dynamic proxy.
        api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new p_2(retrofit, ApiService.class));
    }

    /**
     * Builds the client lazily on first use. There is no locking.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Static fields are filled once, on the first call with an empty cache. The time, VPN state,
     * advertising id and location are refreshed on every call. Callers get a copy, so their
     * changes never reach the cache.
     */
    public static Map<String, Object> collectDeviceInfo() {
        Map<String, Object> cache = infoCache;
        if (cache.isEmpty()) {
            cache.put("appTag", getAppVersionCode());
            cache.put("sdkTag", Build.VERSION.SDK_INT);
            cache.put("systemLanguage", Locale.getDefault().getLanguage());

            TelephonyManager mobileManager2 = (TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = mobileManager2.getNetworkOperator();
            // If there is no network operator, for example with no service, the SIM operator is
            // used instead.
            if (TextUtils.isEmpty(operator)) {
                operator = mobileManager2.getSimOperator();
            }
            cache.put("networkOperator", operator);
            String simCountryIso = ((TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
            cache.put("simTag", simCountryIso == null ? "" : simCountryIso);
            cache.put("pkgName", MyApplication.instance.getPackageName());
            cache.put("userCode", Settings.Secure.getString(MyApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        cache.put("time", System.currentTimeMillis());
        cache.put("connect", ((VpnHelper) MyApplication.instance.vpnHelper).isVpnActive());

        // The advertising id is looked up again on each call until one is obtained. A failure
        // leaves it unchanged.
        if (adId == null || adId.isEmpty()) {
            try {
                AdvertisingIdClient.Info adinfo = AdvertisingIdClient.getAdvertisingIdInfo(MyApplication.instance);
                adId = adinfo.getId();
            } catch (IllegalStateException | IOException | GooglePlayServicesNotAvailableException |
                     GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
        }

        String gpCode = adId;
        // The advertising id can still be null after a successful lookup, so it is sent as "".
        if (gpCode == null) {
            gpCode = "";
        }
        cache.put("gpCode", gpCode);
        cache.put("location", LocationHolder.current.location);
        return new HashMap<>(cache);
    }

    public static int getAppVersionCode() {
        PackageManager manager = MyApplication.instance.getPackageManager();
        int code;
        try {
            PackageInfo info = manager.getPackageInfo(MyApplication.instance.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                // Keeps only the low 32 bits of the long version code.
                code = (int) info.getLongVersionCode();
            } else {
                code = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If this package is not found, the version code is reported as 1.
            code = 1;
        }
        return code;
    }
}
