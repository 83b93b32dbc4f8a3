/*
 * Factory for the Ikev2 engine: initialize does nothing, and every create returns a new Ikev2.
 */
package com.elnozo.ikev2

import android.content.Context
import com.elnozo.basevpn.base.VPN
import factory.VpnFactory

class Ikev2Factory : VpnFactory {
    override val type get() = Ikev2

    override fun initialize(context: Context) {}

    override fun create(): VPN = Ikev2()
}
