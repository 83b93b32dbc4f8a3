// Stand-in for strongSwan's VPN types.
package com.elnozo.ikev2.data;

/**
 * Only IKEV2_EAP of strongSwan's VPN types.
 */
public enum VpnType {
    IKEV2_EAP
}
