/*
 * Factory for the OpenVpn engine: initialize does nothing, and every create returns a new OpenVpn.
 */
package com.elnozo.openvpn

import android.content.Context
import com.elnozo.basevpn.base.VPN
import factory.VpnFactory

class OpenVpnFactory : VpnFactory {
    override val type get() = OpenVpn

    override fun initialize(context: Context) {}

    override fun create(): VPN = OpenVpn()
}
