// Stand-in for the OpenVPN engine's profile: its servers, name, retry settings and the intent that starts it.
package com.elnozo.openvpn;

import android.content.Context;
import android.content.Intent;

import com.elnozo.openvpn.core.Connection;
import com.elnozo.openvpn.core.OpenVPNService;

import java.util.UUID;

public class VpnProfile {
    public static final String EXTRA_PROFILE_UUID = "com.elnozo.openvpn.profileUUID";

    /**
     * Starts empty, while the engine's profile starts with one default server entry.
     */
    public Connection[] mConnections = new Connection[0];
    public String mName;
    public String mConnectRetry = "2";
    public String mConnectRetryMax = "-1";
    public final UUID uuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public Intent getStartIntent(Context context) {
        return new Intent(context, OpenVPNService.class).putExtra(EXTRA_PROFILE_UUID, uuid.toString());
    }
}
