// Stand-in for the OpenVPN engine's server entry of a profile.
package com.elnozo.openvpn.core;

public class Connection {
    public String mServerName = "";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public int mConnectTimeout;
}
