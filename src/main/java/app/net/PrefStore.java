/*
 * A process-wide holder of one SharedPreferences and its editor; both start null and must be
 * assigned before use.
 */
package app.net;

import android.content.SharedPreferences;

public class PrefStore {
    public static final PrefStore instance = new PrefStore();

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public Boolean getBoolean(String key, Boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

}
