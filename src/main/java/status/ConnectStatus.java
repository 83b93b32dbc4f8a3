/*
 * Static holder shared across the process: writers assign the volatile fields and other threads
 * read the latest values. The copy-on-write lists let listeners be added or removed while others
 * iterate them.
 */
package status;

import com.elnozo.basevpn.base.VPN;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN state of the process: the current state, the records of this auto-connect's attempts, the last traffic
 * figures, and the state and traffic listeners.
 */
public final class ConnectStatus {
    public static volatile VPN.VPNState state = VPN.VPNState.NOT_CONNECTED;
    public static final List<VPN.ConnectionInfo> connections = new CopyOnWriteArrayList<>();
    public static final List<VPN.VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    public static final List<VPN.TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    /**
     * volatile also makes each read and write of these 64-bit counters happen whole.
     */
    public static volatile long rxBytes, txBytes, rxDiff, txDiff, elapsed, totalTime;

    private ConnectStatus() {
    }

    public static void setState(VPN.VPNState newState) {
        // Only stores the value; no listener is called here.
        state = newState;
    }
}
