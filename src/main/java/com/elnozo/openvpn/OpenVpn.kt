/*
 * Adapts an OpenVPN service to the app's VPN interface. It listens to VpnStatus for state and
 * byte-count events, binds to OpenVPNService through a ServiceBindHolder, and passes translated
 * states and traffic totals to the attached VpnStatusService. bindStatusService must run first,
 * because connect, disconnect and the callbacks use service and serviceHolder; stopAll unbinds and
 * removes both listeners. Server settings go from applyConfigs into OvpnManager.profile, which
 * connect stores through ProfileManager before starting the service with the profile's start
 * intent.
 */
package com.elnozo.openvpn

import android.content.Intent
import android.os.RemoteException
import com.elnozo.basevpn.VpnStatusService
import com.elnozo.basevpn.base.VPN
import com.elnozo.basevpn.util.ServiceBindHolder
import com.elnozo.openvpn.core.Connection
import com.elnozo.openvpn.core.ConnectionStatus
import com.elnozo.openvpn.core.IOpenVPNServiceInternal
import com.elnozo.openvpn.core.OpenVPNService
import com.elnozo.openvpn.core.VpnStatus
import task.ConnectionEntry
import vpn.OvpnManager
import profiles.ProfileManager
import kind.VpnKind

class OpenVpn : VPN, VpnStatus.ByteCountListener, VpnStatus.StateListener {
    private var service: VpnStatusService? = null
    /**
     * Stays null until the first mapped status event or a failed connect, so isConnected is false
     * until then.
     */
    private var state: VPN.VPNState? = null
    /**
     * Set only by bindVpnService; disconnect and stopAll throw if bindStatusService has not run.
     */
    private lateinit var serviceHolder: ServiceBindHolder<IOpenVPNServiceInternal>
    override fun getType(): VpnKind = Companion
    override fun isConnected(): Boolean = state?.isActive() == true

    override suspend fun bindStatusService(service: VpnStatusService) {
        this.service = service
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
        bindVpnService()
    }

    override suspend fun connect() {
        if (isConnected()) return
        // Without a profile, connect reports CONNECT_FAIL at once and starts no service.
        if (OvpnManager.profile == null) {
            state = VPN.VPNState.CONNECT_FAIL
            service?.onVpnStateChanged(state!!)
            return
        }
        val vpnService = service!!
        val profileManager = ProfileManager.getInstance(vpnService.applicationContext)
        // The profile goes into the manager's map under its uuid string before load and save run,
        // and the start intent is built only after saving.
        OvpnManager.profile!!.let { vpnProfile ->
            profileManager.profiles[vpnProfile.uuid.toString()] = vpnProfile
        }
        profileManager.load(service!!.applicationContext)
        profileManager.save(service!!.applicationContext, OvpnManager.profile!!)
        service!!.startService(OvpnManager.profile!!.getStartIntent(service!!))
    }

    override suspend fun disconnect() {
        // When not connected, the status service just gets NOT_CONNECTED again and the VPN service
        // is never called.
        if (!isConnected()) { service?.onVpnStateChanged(VPN.VPNState.NOT_CONNECTED); return }
        if (!serviceHolder.isBound()) bindVpnService()
        try {
            state = VPN.VPNState.DISCONNECTING
            service?.onVpnStateChanged(state!!)
            // If the remote call throws, the exception is only printed, so state stays
            // DISCONNECTING until a later updateState changes it.
            serviceHolder.binder!!.stopVpn(true)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun applyConfigs(connections: List<ConnectionEntry>) {
        val profile = OvpnManager.profile ?: return
        // One Connection per entry, in list order; for example, two entries give a two-element
        // array and the profile name comes from the first tag. An empty list gives an empty array
        // and keeps the old name.
        profile.mConnections = Array(connections.size) {
            connections[it].run {
                Connection().apply {
                    mServerName = address
                    mServerPort = port
                    mUseUdp = isUdp
                    mConnectTimeout = maxTime
                }
            }
        }
        if (connections.isNotEmpty()) {
            profile.mName = connections[0].tag
        }
    }

    private suspend fun bindVpnService() {
        val intent = Intent(service!!, OpenVPNService::class.java)
        intent.action = "com.elnozo.openvpn.START_SERVICE"
        serviceHolder = ServiceBindHolder(
            service!!,
            { binder ->
                val iface = binder.queryLocalInterface("com.elnozo.openvpn.core.IOpenVPNServiceInternal")
                    ?: return@ServiceBindHolder IOpenVPNServiceInternal.Stub.asInterface(binder)
                if (iface is IOpenVPNServiceInternal) iface else IOpenVPNServiceInternal.Stub.asInterface(binder)
            }
        )
        serviceHolder.bind(intent)
    }

    override suspend fun stopAll() {
        serviceHolder.unBind()
        service = null
        VpnStatus.removeStateListener(this)
        VpnStatus.removeByteCountListener(this)
    }

    override fun updateState(
        state: String,
        logmessage: String,
        localizedResId: Int,
        level: ConnectionStatus,
        intent: Intent?
    ) {
        var newState: VPN.VPNState? = null
        // LEVEL_VPNPAUSED and any level not listed leave the state unchanged.
        when (level) {
            ConnectionStatus.LEVEL_CONNECTED -> newState = VPN.VPNState.CONNECTED
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED -> newState = VPN.VPNState.CONNECTING
            ConnectionStatus.LEVEL_START -> newState = VPN.VPNState.CONNECTING
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET -> newState = VPN.VPNState.CONNECTING
            ConnectionStatus.LEVEL_NOTCONNECTED -> newState = VPN.VPNState.NOT_CONNECTED
            ConnectionStatus.LEVEL_VPNPAUSED -> {}
            ConnectionStatus.LEVEL_AUTH_FAILED -> newState = VPN.VPNState.CONNECT_FAIL
            else -> {}
        }
        // Only real changes are reported, so START followed by CONNECTING_NO_SERVER_REPLY_YET
        // sends a single CONNECTING.
        if (newState != null && this.state != newState) {
            // Falling back to NOT_CONNECTED while still connecting means the attempt failed
            this.state = if (this.state === VPN.VPNState.CONNECTING && newState === VPN.VPNState.NOT_CONNECTED) VPN.VPNState.CONNECT_FAIL else newState
            service?.onVpnStateChanged(this.state!!)
        }
    }

    override fun onUuid(uuid: String) {
        // The id of the connected profile is not needed here.
    }

    override fun updateByteCount(inBytes: Long, outBytes: Long, inDiff: Long, outDiff: Long) {
        // Totals and deltas go to the status service unchanged.
        service!!.updateStats(inBytes, outBytes, inDiff, outDiff)
    }

    /**
     * The companion object is the VpnKind that getType returns, with the id "openvpn".
     */
    companion object : VpnKind("openvpn")
}
