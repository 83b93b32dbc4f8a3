/*
 * Runs at app startup through androidx.startup. It installs default notification factories where
 * none are set, then registers and initializes every VpnFactory found by ServiceLoader. On Android
 * O and later it creates the notification channel, then loads saved connection entries once and
 * marks the SDK initialized. The order matters because channel creation needs the channel factory
 * set earlier.
 */
package com.elnozo.basevpn.startup

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import core.SdkState
import core.VpnRegistry
import com.elnozo.basevpn.impl.DefaultChannelFactory
import com.elnozo.basevpn.impl.DefaultNotificationFactory
import factory.VpnFactory
import core.ConfigLoader
import java.util.ServiceLoader

class VpnInitializer : Initializer<Unit> {

    override fun create(context: Context) {

        // Repeat calls return at once; the flag is set only after all steps finish.
        if (SdkState.initialized) return

        val app = context.applicationContext

        if (VpnRegistry.notificationChannelFactory == null) {
            VpnRegistry.notificationChannelFactory = DefaultChannelFactory()
        }

        if (VpnRegistry.notificationFactory == null) {
            VpnRegistry.notificationFactory = DefaultNotificationFactory()
        }

        val loader = ServiceLoader.load(VpnFactory::class.java)

        loader.forEach { factory ->
            VpnRegistry.registerVpnFactory(factory.type, factory)
            factory.initialize(app)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelFactory = VpnRegistry.notificationChannelFactory
                ?: throw UninitializedPropertyAccessException("lateinit property notificationChannelFactory has not been initialized")
            val channel = notificationChannelFactory
                .createChannel(app)

            val manager = NotificationManagerCompat.from(app)
            manager.createNotificationChannel(channel)
        }

        // Double-checked under a class lock so concurrent callers load and add entries only once;
        // an empty result still marks loading done.
        if (!ConfigLoader.loaded) {
            synchronized(ConfigLoader::class.java) {
                if (!ConfigLoader.loaded) {
                    val configs = ConfigLoader.load(app)

                    if (configs.isNotEmpty()) {
                        ConfigLoader.entries.addAll(configs)
                    }

                    ConfigLoader.loaded = true
                }
            }
        }

        SdkState.initialized = true
    }

    /**
     * No other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
