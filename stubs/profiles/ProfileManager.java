// Stand-in for the OpenVPN engine's profile store: the profiles live in memory, by uuid, for the process.
package profiles;

import android.content.Context;

import com.elnozo.openvpn.VpnProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileManager {
    private static ProfileManager instance;

    public final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) instance = new ProfileManager();
        return instance;
    }

    public void load(Context context) {
    }

    public void save(Context context, VpnProfile profile) {
        profiles.put(profile.uuid.toString(), profile);
    }
}
