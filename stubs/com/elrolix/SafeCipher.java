// Stand-in for the cipher inside the native library "safe" (stubs/safe.c): AES with this stand-in's own two keys.
package com.elrolix;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One key for the wire and the bundled assets (the AES pair), another for the cached preferences
 * (the Data pair). The API stand-in server uses the same class.
 */
public final class SafeCipher {
    private static final byte[] WIRE_KEY = "stand-in/wire/k1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] PREFS_KEY = "stand-in/pref/k2".getBytes(StandardCharsets.US_ASCII);

    public static byte[] encryptAESData(byte[] data) {
        return apply(Cipher.ENCRYPT_MODE, WIRE_KEY, data);
    }

    public static byte[] decryptAESData(byte[] data) {
        return apply(Cipher.DECRYPT_MODE, WIRE_KEY, data);
    }

    public static byte[] encryptData(byte[] data) {
        return apply(Cipher.ENCRYPT_MODE, PREFS_KEY, data);
    }

    public static byte[] decryptData(byte[] data) {
        return apply(Cipher.DECRYPT_MODE, PREFS_KEY, data);
    }

    /** An empty input decrypts to an empty array; input that is not this key's cipher text throws. */
    private static byte[] apply(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
