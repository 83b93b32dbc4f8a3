/*
 * Connects and disconnects the VPN by binding to VpnStatusService and driving it through its
 * binder, while the current state lives in the shared ConnectStatus.state. Each connect or
 * disconnect passes a state guard and then checkBind before the binder is read; connecting also
 * needs VPN consent first. Disconnect sets DISCONNECTING itself, and connecting runs in the
 * service's own executor scope.
 */
package com.elnozo.basevpn

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.fragment.app.FragmentActivity
import status.ConnectStatus
import vpn.VpnManager
import com.elnozo.basevpn.base.VPN
import com.elnozo.basevpn.util.ServiceBindHolder
import task.VpnTask
import permission.PermissionCallback
import permission.PermissionFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

class VpnHelper(val context: Context) : VpnManager {

    @JvmField
    val serviceHolder = ServiceBindHolder<VpnStatusService.LocalBinder>(context)

    override fun getVpnState(): VPN.VPNState {
        return ConnectStatus.state
    }

    override suspend fun disconnect() {
        // A disconnect already under way returns at once, so repeated calls do not start a second
        // one.
        if (getVpnState() == VPN.VPNState.DISCONNECTING) {
            return
        }
        if (getVpnState().isInactive()) {
            return
        }
        checkBind()
        val binder = serviceHolder.binder!!
        // autoConnecting is cleared and the state set to DISCONNECTING before the service
        // disconnect starts; join() then suspends the caller until that job ends.
        binder.service.autoConnecting = false
        ConnectStatus.state = VPN.VPNState.DISCONNECTING
        VpnStatusService.disconnect(binder.service).join()
    }

    override fun isVpnActive(): Boolean {
        return getVpnState().isActive()
    }

    override suspend fun autoConnect(context: Context, tasks: List<VpnTask>) {
        if (!checkAndRequestPermission(context)) {
            return
        }
        // Any state that is not inactive returns without connecting.
        if (!getVpnState().isInactive()) {
            return
        }
        checkBind()
        val service = serviceHolder.binder!!.service
        // The connect runs in the service's scope and is only awaited here, so cancelling the
        // caller stops the wait but not the connect job.
        val deferred = service.executor.scope.async {
            service.autoConnect(tasks)
        }
        deferred.await()
    }

    suspend fun checkAndRequestPermission(context: Context): Boolean {
        // prepare returns null when the app already holds VPN consent; otherwise the intent opens
        // the system consent dialog.
        val intent = VpnService.prepare(context)
        if (intent == null) {
            return true
        }
        // Without a FragmentActivity no result can come back, so the dialog is only started and
        // false is returned.
        if (context !is FragmentActivity) {
            context.startActivity(intent)
            return false
        }
        // A fragment added on top of the activity asks for the VPN permission and resumes with its result
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            val callback = PermissionCallback<Boolean>(cont)
            val fragment = PermissionFragment()
            fragment.callback = callback
            context.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
                .commitNowAllowingStateLoss()
        }
        return result
    }

    /**
     * Returns true only when already bound; otherwise it starts a bind and returns false, a value
     * the callers here ignore.
     */
    override suspend fun checkBind(): Boolean {
        if (serviceHolder.isBound()) {
            return true
        }
        val intent = Intent(context, VpnStatusService::class.java)
        serviceHolder.bind(intent)
        return false
    }


}
