/*
 * type names the engine kind, initialize takes a context, and create returns a VPN engine.
 */
package factory

import android.content.Context
import com.elnozo.basevpn.base.VPN
import kind.VpnKind

/**
 * Makes the engine of one kind; implementations are listed in META-INF/services for VpnInitializer.
 */
interface VpnFactory {
    val type: VpnKind

    fun initialize(context: Context)

    fun create(): VPN
}
