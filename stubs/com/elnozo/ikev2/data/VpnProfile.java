// Stand-in for strongSwan's VPN profile.
package com.elnozo.ikev2.data;

public class VpnProfile {
    public int id;
    public int authMode;
    public VpnType type;
    public String username;
    public String password;
    public String profileName;
    public String server;
    public String remoteId;
    public int port;
}
