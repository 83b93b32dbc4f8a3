/*
 * Keeps the package names kept out of the VPN as one string set under KEY. addPacks reads that
 * set, merges the new names into it and writes the whole set back.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The packages that bypass the VPN (the per-app proxy choice), kept in the "data" preferences.
 */
public final class ProxyAppPrefs {
    private static final String KEY = "keyDisallowedApps";

    public static Set<String> getDisallowedApps(Context context) {
        // Copies the stored set, so callers may change the result without touching the instance
        // SharedPreferences returned; with nothing stored it is empty.
        return new HashSet<>(prefs(context).getStringSet(KEY, new HashSet<>()));
    }

    public static void saveProxyApps(Context context, Set<String> disallowed) {
        prefs(context).edit().putStringSet(KEY, new HashSet<>(disallowed)).apply();
    }

    /**
     * Adds the server's no-VPN packages to the user's choice.
     */
    public static void addPacks(Context context, Set<String> packs) {
        Set<String> disallowed = getDisallowedApps(context);
        // A set drops duplicates: stored {a} plus packs {a, b} saves {a, b}, and empty packs
        // rewrite the same set.
        disallowed.addAll(packs);
        saveProxyApps(context, disallowed);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }
}
