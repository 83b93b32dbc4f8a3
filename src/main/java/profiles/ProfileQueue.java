/*
 * Static holder, never instantiated: items holds the profiles in order, and iterator is volatile
 * so a newly set one is seen by the engine's thread.
 */
package profiles;

import com.elnozo.ikev2.data.VpnProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The IKEv2 profiles of the current connect, in order; the engine takes them through the iterator.
 */
public final class ProfileQueue {
    public static final List<VpnProfile> items = new ArrayList<>();
    public static volatile Iterator<VpnProfile> iterator;

    private ProfileQueue() {
    }
}
