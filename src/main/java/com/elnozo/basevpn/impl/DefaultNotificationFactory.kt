/*
 * Builds the foreground notification for a VPN state. The connected state shows byte totals and
 * per-second rates from the traffic values; other states show the app label with a status string.
 * The channel id and optional tap intent come from VpnRegistry, and the icon comes from a static
 * field that must be set beforehand. buildDefaultNotification fills the traffic values from
 * TrafficSnapshot and delegates to buildNotification.
 */
package com.elnozo.basevpn.impl

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import core.TrafficSnapshot
import core.VpnRegistry
import com.fentalia.proxymaster.R
import com.elnozo.basevpn.base.VPN.VPNState
import factory.NotificationFactory
import traffic.TrafficMonitor

class DefaultNotificationFactory : NotificationFactory {

    companion object {
        /**
         * Shared by every instance; zero means unset, and buildNotification throws until a nonzero
         * resource id is assigned.
         */
        @JvmField var notificationIcon: Int = 0
    }

    override fun buildNotification(
        context: Context,
        state: VPNState,
        bytesIn: Long,
        bytesOut: Long,
        diffIn: Long,
        diffOut: Long
    ): Notification {

        if (notificationIcon == 0) {
            throw NotificationFactoryException("The notification icon is not set")
        }

        // The when is exhaustive over VPNState, so adding a state makes this fail to compile until
        // it is mapped.
        val statusRes = when (state) {
            VPNState.CONNECTED -> R.string.vpn_connected
            VPNState.CONNECTING -> R.string.vpn_connecting
            VPNState.CONNECT_FAIL -> R.string.vpn_connect_fail
            VPNState.NOT_CONNECTED -> R.string.vpn_not_connected
            VPNState.DISCONNECTING -> R.string.vpn_connecting
        }

        val statusText = context.getString(statusRes)

        // =========================
        // Title & Text
        // =========================
        val title: CharSequence
        val text: CharSequence

        if (state == VPNState.CONNECTED) {
            title = statusText
            // The amounts since the last update, which comes every two seconds, are halved to give
            // speeds per second. For example, diffIn 2048 is formatted as 1024.
            text = context.getString(
                R.string.statusline_bytecount,
                TrafficMonitor.format(bytesIn, false, context.resources),
                TrafficMonitor.format(diffIn / 2, true, context.resources),
                TrafficMonitor.format(bytesOut, false, context.resources),
                TrafficMonitor.format(diffOut / 2, true, context.resources)
            )
        } else {
            // Outside the connected state no traffic is shown, and the app's own label becomes the
            // title.
            title = context.packageManager.getApplicationLabel(context.applicationInfo)
            text = statusText
        }

        // The channel factory must already be registered, as VpnInitializer does, or building
        // throws.
        val notificationChannelFactory = VpnRegistry.notificationChannelFactory
            ?: throw UninitializedPropertyAccessException("lateinit property notificationChannelFactory has not been initialized")

        val channelId = notificationChannelFactory.channelId(context)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notificationIcon)
            .setContentTitle(title)
            .setContentText(text)

        // Without a content intent the notification is still built, just with no tap action.
        VpnRegistry.contentIntent(context)?.let { pi ->
            builder.setContentIntent(pi)
        }

        return builder.build()
    }

    override fun buildDefaultNotification(
        context: Context,
        state: VPNState
    ): Notification {

        // Reads the shared snapshot at call time, so a state change reuses the last recorded
        // traffic values.
        return buildNotification(
            context = context,
            state = state,
            bytesIn = TrafficSnapshot.bytesIn,
            bytesOut = TrafficSnapshot.bytesOut,
            diffIn = TrafficSnapshot.diffIn,
            diffOut = TrafficSnapshot.diffOut
        )
    }

    class NotificationFactoryException(message: String) : RuntimeException(message)
}
