/*
 * Runnable that encrypts a string with SafeUtils, Base64-encodes the bytes and stores them under
 * the given key through PrefStore's shared editor; callers start it on a new thread.
 */
package app.net;

import android.util.Base64;

import com.elrolix.SafeUtils;

public final class CacheWriter implements Runnable {
    public final String data;
    public final String key;

    @Override
    public final void run() {
        // Any failure drops the write silently, so the preference keeps its earlier value.
        try {
            byte[] encrypted = SafeUtils.encryptData(data.getBytes());
            PrefStore pStore = PrefStore.instance;
            pStore.editor.putString(key, Base64.encodeToString(encrypted, Base64.DEFAULT));
            pStore.editor.apply();
        } catch (Exception e) {
        }
    }

    public CacheWriter(String data, String key) {
        this.data = data;
        this.key = key;
    }
}
