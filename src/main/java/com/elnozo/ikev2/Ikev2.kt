/*
 * Adapts an IKEv2 backend, reached through a bound VpnStateService, to the VPN interface driven by
 * a VpnStatusService. bindStatusService must run first, since it creates the bind holder whose
 * callback builds the state flow and registers this object as a state listener, and most methods
 * dereference these with !!. Entries from applyConfigs become a queue of profiles when connect
 * runs. refreshState maps backend state to VPNState, publishes it, and starts or stops the traffic
 * monitor. stopAll waits on the flow for an inactive state, then unbinds and clears the shared
 * references.
 */
package com.elnozo.ikev2

import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import kind.VpnKind
import com.elnozo.basevpn.VpnStatusService
import com.elnozo.basevpn.base.VPN
import com.elnozo.basevpn.base.VPN.VPNState
import com.elnozo.basevpn.util.ServiceBindHolder
import com.elnozo.ikev2.data.VpnProfile
import com.elnozo.ikev2.data.VpnType
import com.elnozo.ikev2.logic.CharonVpnService
import com.elnozo.ikev2.logic.ErrorStateChange
import com.elnozo.ikev2.logic.ListenerNotification
import com.elnozo.ikev2.logic.VpnStateService
import task.ConnectionEntry
import traffic.TrafficMonitor
import tunnel.DefaultCredentials
import profiles.ProfileQueue
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class Ikev2 : VPN, VpnStateService.StateListener, TrafficMonitor.TrafficListener {

    companion object : VpnKind("ikev2")

    private var statusService: VpnStatusService? = null
    private var connections: List<ConnectionEntry>? = null
    private var serviceHolder: ServiceBindHolder<VpnStateService>? = null
    private var stateFlow: MutableStateFlow<VPNState?>? = null
    private val trafficMonitor: TrafficMonitor = TrafficMonitor()

    init {
        // Registers this object as a listener of its own monitor, and the contains check keeps it
        // from being added twice, so onTrafficUpdate fires once per tick.
        synchronized(trafficMonitor) {
            if (!trafficMonitor.listeners.contains(this)) {
                trafficMonitor.listeners.add(this)
            }
        }
    }

    /**
     * Gives false while the holder has no service yet, but throws if bindStatusService has never
     * run, because serviceHolder is then null.
     */
    override fun isConnected(): Boolean = serviceHolder!!.getService()?.let { stateOf(it).isActive() } ?: false

    override suspend fun connect() {
        if (!serviceHolder!!.isBound()) {
            bindVpnService()
        }
        // Each entry becomes an EAP profile whose id is its list index, so three entries give ids
        // 0, 1 and 2. With no configs the queue ends up empty.
        val profileList = mutableListOf<VpnProfile>()
        connections?.let {
            it.forEachIndexed { index, item->
                profileList.add(VpnProfile().apply {
                    this.id = index
                    this.authMode = 0
                    this.type = VpnType.IKEV2_EAP
                    this.username = DefaultCredentials.id
                    this.password = DefaultCredentials.password
                    this.profileName = DefaultCredentials.name
                    this.server = item.address
                    this.remoteId = item.remoteId
                    this.port = item.port.toInt()
                })
            }
        }
        // The iterator is dropped before the items change and is rebuilt afterwards, so no
        // iterator walks a list while it is being modified. The new one starts at the first
        // profile.
        ProfileQueue.items.clear()
        ProfileQueue.iterator = null
        ProfileQueue.items.addAll(profileList)
        ProfileQueue.iterator = ProfileQueue.items.iterator()

        val initiator = Bundle().apply {
            putString("username", DefaultCredentials.id)
            putString("password", DefaultCredentials.password)
            // PROFILE_NAME carries the first entry's address and is left out when there are no
            // connections.
            connections?.let {
                if (it.isNotEmpty()) {
                    putString("PROFILE_NAME", it[0].address)
                }
            }
        }

        val service = serviceHolder!!.getService()!!

        VpnStateService.autoReconnect = false

        service.connectWith(initiator,true)
    }

    override suspend fun disconnect() {
        if (!serviceHolder!!.isBound()) {
            bindVpnService()
        }
        val service = serviceHolder!!.getService()!!
        // Posting a NO_ERROR change on the service handler clears any stored error, so stateOf
        // stops reporting CONNECT_FAIL once the disconnect proceeds.
        service.handler.post(ListenerNotification(service, ErrorStateChange(service, VpnStateService.ErrorState.NO_ERROR)))

        val appContext = service.applicationContext
        val intent = Intent(appContext, CharonVpnService::class.java)
        intent.action = "com.module.android.CharonVpnService.DISCONNECT"

        appContext.startService(intent)
    }

    override fun refreshState() {
        val service = serviceHolder!!.getService()
        val currentState = service?.let { stateOf(it) }

        // A null value is published when no service is bound, and the method then returns without
        // touching the monitor or the status service.
        stateFlow!!.value = currentState
        if (currentState == null) return

        if (currentState == VPNState.CONNECTED) {
            // The isRunning guard keeps repeated CONNECTED reports from resetting the session. The
            // baselines come from device-wide counters, and lastRx and lastTx start equal to them,
            // so the first tick counts only new bytes.
            if (!trafficMonitor.isRunning) {
                trafficMonitor.sessionStartRx = TrafficStats.getTotalRxBytes()
                trafficMonitor.sessionStartTx = TrafficStats.getTotalTxBytes()
                trafficMonitor.lastRx = trafficMonitor.sessionStartRx
                trafficMonitor.lastTx = trafficMonitor.sessionStartTx
                trafficMonitor.isRunning = true
                trafficMonitor.stopped = false
                trafficMonitor.handler.post(trafficMonitor.tickTask)
            }
        }
        else if (currentState == VPNState.DISCONNECTING) {
            // Only DISCONNECTING stops the monitor, so a jump straight to NOT_CONNECTED or
            // CONNECT_FAIL leaves it running.
            if (trafficMonitor.isRunning) {
                trafficMonitor.stopped = true
                trafficMonitor.isRunning = false
                // This drops every pending message, including the queued tickTask.
                trafficMonitor.handler.removeCallbacksAndMessages(null)
            }
        }

        statusService?.onVpnStateChanged(currentState)
    }

    override suspend fun stopAll() {
        val service = serviceHolder!!.getService()!!
        // wait until the VPN reports an inactive state; the listener keeps the flow up to date until then
        stateFlow!!.first { it?.isInactive() ?: false }

        service.listeners.remove(this)
        serviceHolder!!.unBind()

        // After the unbind it suspends until the next frame, then drops the references.
        // bindStatusService must run again before any other method is used.
        awaitFrame()

        stateFlow = null
        serviceHolder = null
        statusService = null
    }

    fun stateOf(service: VpnStateService): VPNState {
        return when {
            // An error takes priority over state, so an error while CONNECTED still yields
            // CONNECT_FAIL. Unknown states fall back to NOT_CONNECTED.
            service.errorState != VpnStateService.ErrorState.NO_ERROR -> VPNState.CONNECT_FAIL
            else -> when (service.state) {
                VpnStateService.State.DISABLED -> VPNState.NOT_CONNECTED
                VpnStateService.State.CONNECTING -> VPNState.CONNECTING
                VpnStateService.State.CONNECTED -> VPNState.CONNECTED
                VpnStateService.State.DISCONNECTING -> VPNState.DISCONNECTING
                else -> VPNState.NOT_CONNECTED

            }
        }
    }

    override fun onTrafficUpdate(rxTotal: Long, txTotal: Long, rxDiff: Long, txDiff: Long) {
        statusService?.updateStats(rxTotal, txTotal, rxDiff, txDiff)
    }

    override fun getType(): VpnKind = Ikev2

    override suspend fun bindStatusService(service: VpnStatusService) {
        statusService = service

        // The bind callback reads the initial state and creates the flow only when the binder
        // arrives, so stateFlow stays null until binding has completed.
        serviceHolder = ServiceBindHolder(
            context = service,
            bind = { binder ->
                val service = (binder as VpnStateService.VpnBinder).getService()
                val state = stateOf(service)
                stateFlow = MutableStateFlow(state)
                service.listeners.add(this)
                service
            },
            onUnBind = {
                it.listeners.remove(this)
            }
        )

        bindVpnService()
    }

    override fun applyConfigs(configs: List<ConnectionEntry>) {
        // The list is only stored here and is read at the next connect.
        connections = configs
    }

    private suspend fun bindVpnService() {
        // The status service serves as the Context for the intent, so it must be set before this
        // is called.
        val intent = Intent(statusService, VpnStateService::class.java)
        serviceHolder!!.bind(intent)
    }
}
