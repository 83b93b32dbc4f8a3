/*
 * Holds the OpenVPN key and a single profile in static fields.
 */
package vpn;

import com.elnozo.openvpn.VpnProfile;

/**
 * The OpenVPN profile of the app. It exists once the VPN config has handed over the OpenVPN key.
 */
public final class OvpnManager {
    public static final OvpnManager instance = new OvpnManager();
    public static volatile VpnProfile profile;
    public static volatile String key;

    private OvpnManager() {
    }

    public static synchronized void setKey(String key) {
        OvpnManager.key = key;
        // Synchronized, so concurrent callers create the profile only once; later keys replace the
        // key and keep the profile.
        if (profile == null) {
            profile = new VpnProfile("OpenVPN");
        }
    }
}
