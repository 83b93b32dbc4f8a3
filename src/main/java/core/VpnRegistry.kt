/*
 * A global registry: factories maps each VpnKind to one factory, and the two notification
 * factories stay null until set.
 */
package core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elnozo.basevpn.impl.DefaultChannelFactory
import config.PrefsStore
import factory.NotificationFactory
import factory.VpnFactory
import kind.VpnKind

/**
 * The engines by kind and the notification factories of the VPN layer.
 */
object VpnRegistry {
    val factories = HashMap<VpnKind, VpnFactory>()
    var notificationFactory: NotificationFactory? = null
    var notificationChannelFactory: DefaultChannelFactory? = null

    fun registerVpnFactory(type: VpnKind, factory: VpnFactory) {
        // Registering the same kind twice replaces the earlier factory.
        factories[type] = factory
    }

    /** Opens the app's launcher activity, when one is set. */
    fun contentIntent(context: Context): PendingIntent? = PrefsStore.launcherActivity?.let {
        // With request code 0 and an intent without extras, repeated calls match and get back the
        // same PendingIntent.
        PendingIntent.getActivity(context, 0, Intent(context, it), PendingIntent.FLAG_IMMUTABLE)
    }
}
