/*
 * Sets up process-wide services when the app process starts. The class initializer writes static
 * configuration first. onCreate then sets up the attribution SDK, the VPN helper, image-loading
 * libraries, shared preferences, social settings, two background threads, an activity-lifecycle
 * monitor and the ad utilities. These steps run in a fixed order on the main thread. The singleton
 * field is published first, so code reached later in onCreate can read it.
 */
package com.fentalia.proxymaster.app;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.facebook.appevents.d_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.elrolix.SafeUtils;
import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.ad.AdGroupUtils;
import com.elnozo.basevpn.VpnHelper;
import com.elnozo.basevpn.impl.DefaultNotificationFactory;

import config.PrefsStore;


import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import lifecycle.ConnectionMonitor;

import o4.g_2;
import o4.i_2;
import o4.j_2;


import social.FacebookSettings;

import app.net.PrefStore;

import app.service.BackgroundTask;
import app.service.LoadLocalConfigTask;
import app.service.NoOpListener;


import vpn.VpnManager;

import w3.e_2;

import z4.b_2;

public class MyApplication extends Application {
    /**
     * Set at the start of onCreate and null before the Application is created.
     */
    public static MyApplication instance;
    public VpnManager vpnHelper;

    static {
        // Reading the instance makes sure the class is initialized before its fields are set.
        PrefsStore store = PrefsStore.instance;
        PrefsStore.launcherActivity = MainActivity.class;
        DefaultNotificationFactory.notificationIcon = R.mipmap.ic_launcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The log level is set on the config before the config is passed to Adjust.onCreate.
        AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        adjustConfig.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(adjustConfig);
        this.vpnHelper = new VpnHelper(this);
        // Fresco setup, performed inline
        b_2.b();
        // On a second pass this only logs the warning. The flag stays true and the setup below
        // still runs.
        if (w3.b_2.b) {
            l3.a_2.i(w3.b_2.class,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            w3.b_2.b = true;
        }
        j_2.a = true;
        if (!k5.a_2.b()) {
            b_2.b();
            try {
                try {
                    // Calls the static init(Context) by reflection. Lookup or invocation failures
                    // are caught and not rethrown, and the finally block runs either way.
                    NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    k5.a_2.a(new q4.a_2(1));
                }
            } finally {
                b_2.b();
            }
        }
        Context applicationContext = getApplicationContext();
        // Building and installing the config happen under this class lock, so they cannot
        // interleave with other code synchronized on the same class.
        synchronized (i_2.class) {
            b_2.b();
            g_2.a_2 builder = new g_2.a_2(applicationContext, null);
            i_2.j(new g_2(builder, null));
            b_2.b();
        }
        b_2.b();
        // One instance is shared by both static fields.
        SimpleDraweeView.q = w3.b_2.a = new e_2(applicationContext);
        b_2.b();
        b_2.b();
        PrefStore prefStore = PrefStore.instance;
        // Mode 0 is Context.MODE_PRIVATE. The editor is derived from the same preferences object,
        // and both are assigned before the worker threads below start.
        prefStore.editor = (prefStore.prefs = getSharedPreferences("data", 0)).edit();
        SafeUtils.init(this);
        FacebookSettings.appId = getString(R.string.facebook_app_id);
        d_2.a(this, null);
        new Thread(LoadLocalConfigTask.INSTANCE).start();
        new Thread(new BackgroundTask(this)).start();
        // The monitor is created and registered only once per process, and later passes reuse it.
        // A new listener is still added on each pass.
        if (ConnectionMonitor.instance == null) {
            ConnectionMonitor connectionMonitor = new ConnectionMonitor();
            ConnectionMonitor.instance = connectionMonitor;
            registerActivityLifecycleCallbacks(connectionMonitor);
        }
        ConnectionMonitor connectionMonitor2 = ConnectionMonitor.instance;
        connectionMonitor2.listeners.add(new NoOpListener(this));
        // Fails fast with NullPointerException if the ad utility singleton is absent, before init
        // is called.
        Objects.requireNonNull(AdGroupUtils.instance);
        AdGroupUtils.instance.init(this);
    }
}
