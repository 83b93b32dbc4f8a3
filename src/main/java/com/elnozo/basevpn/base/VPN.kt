package com.elnozo.basevpn.base

import c9.VpnKind
import com.elnozo.basevpn.VpnStatusService
import e9.ConnectionEntry

/**
 * Each call of onStateChanged receives one of the five VPNState values.
 */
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
            speedIn: Long,
            diffIn: Long,
            speedOut: Long,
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
         * DISCONNECTING is neither active nor inactive, so a false result from one of these checks
         * does not imply the other.
         */
        fun isActive() = this == CONNECTED || this == CONNECTING
        fun isInactive() = this == NOT_CONNECTED || this == CONNECT_FAIL
    }

    /**
     * port is kept as a String, not parsed to a number.
     */
    data class ConnectionInfo(
        val server: String,
        val port: String,
        val type: VpnKind,
        val isUseUdp: Boolean,
        val time: Long,
        val isSuccess: Boolean
    )
}
