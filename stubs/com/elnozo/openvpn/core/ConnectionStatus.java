// Stand-in for the OpenVPN engine's connection levels, in the engine's order.
package com.elnozo.openvpn.core;

/**
 * The engine's last two levels, waiting for user input and unknown, are missing.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_START,
    LEVEL_AUTH_FAILED
}
