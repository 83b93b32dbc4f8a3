/*
 * Derives the channel id from the package name and creates a low-importance channel under that
 * same id.
 */
package com.elnozo.basevpn.impl

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.fentalia.proxymaster.R

/**
 * The notification channel of the VPN status notification.
 */
class DefaultChannelFactory {
    /**
     * For example, package a.b gives a.b.vpn_status.
     */
    fun channelId(context: Context): String = context.packageName + ".vpn_status"

    fun createChannel(context: Context): NotificationChannel =
        NotificationChannel(channelId(context), context.getString(R.string.vpn_channel_name), NotificationManager.IMPORTANCE_LOW)
}
