/*
 * The state is fixed at construction, so a posted update replays that state even if a newer one
 * has arrived since.
 */
package core

import com.elnozo.basevpn.VpnStatusService
import com.elnozo.basevpn.base.VPN
import status.ConnectStatus

/**
 * Posted to the main thread on each state change: refreshes the status notification and tells every state listener.
 */
class StateUpdate(private val service: VpnStatusService, private val state: VPN.VPNState) : Runnable {
    override fun run() {
        service.createNotification(state)
        ConnectStatus.stateListeners.forEach { it.onStateChanged(state) }
    }
}
