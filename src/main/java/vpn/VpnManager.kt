/*
 * State is read directly, while connecting, disconnecting and checkBind are suspend calls that
 * must be made from a coroutine.
 */
package vpn

import android.content.Context
import com.elnozo.basevpn.base.VPN
import task.VpnTask

/**
 * The app's VPN controller (MyApplication.vpnHelper).
 */
interface VpnManager {
    fun getVpnState(): VPN.VPNState

    fun isVpnActive(): Boolean

    suspend fun autoConnect(context: Context, tasks: List<VpnTask>)

    suspend fun disconnect()

    suspend fun checkBind(): Boolean
}
