/*
 * Declares the contract a VPN implementation fulfils: reporting its kind and connection state,
 * suspending connect, disconnect and stop calls, binding to the status service and taking a list
 * of connection entries. It also nests the listener callbacks, a state enum and a connection
 * record.
 */
package com.elnozo.basevpn.base

import kind.VpnKind
import com.elnozo.basevpn.VpnStatusService
import task.ConnectionEntry

interface VPN {
    fun getType(): VpnKind

    fun isConnected(): Boolean

    suspend fun connect()


    suspend fun disconnect()

    suspend fun bindStatusService(service: VpnStatusService)

    fun applyConfigs(configs: List<ConnectionEntry>)

    suspend fun stopAll()

    interface TrafficListener {

        fun onTrafficUpdate(
            bytesIn: Long,
            bytesOut: Long,
            diffIn: Long,
            diffOut: Long
        )

    }

    interface VpnStateListener {
        fun onStateChanged(state: VPNState)
    }

    enum class VPNState {
        CONNECTED,
        CONNECTING,
        CONNECT_FAIL,
        DISCONNECTING,
        NOT_CONNECTED;

        /**
         * CONNECTING counts as active and CONNECT_FAIL as inactive, while DISCONNECTING is
         * neither.
         */
        fun isActive() = this == CONNECTED || this == CONNECTING
        fun isInactive() = this == NOT_CONNECTED || this == CONNECT_FAIL
    }

    data class ConnectionInfo(
        @JvmField val server: String,
        @JvmField val port: String,
        @JvmField val type: VpnKind,
        @JvmField val useUdp: Boolean,
        @JvmField val time: Long,
        @JvmField val success: Boolean
    )
}
