/*
 * Two ways to build the status notification: one with traffic counts, in TrafficSnapshot's order,
 * and a default with state only.
 */
package factory

import android.app.Notification
import android.content.Context
import com.elnozo.basevpn.base.VPN.VPNState

interface NotificationFactory {
    fun buildNotification(context: Context, state: VPNState, bytesIn: Long, bytesOut: Long, diffIn: Long, diffOut: Long): Notification

    fun buildDefaultNotification(context: Context, state: VPNState): Notification
}
