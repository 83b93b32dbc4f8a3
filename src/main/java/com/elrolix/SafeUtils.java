/*
 * Exposes native byte-array encrypt and decrypt calls from the "safe" library, which is loaded
 * once when the class initializes, so the library must be packaged before any method runs.
 */
package com.elrolix;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 加解密工具
 */
@Keep
public final class SafeUtils {

    static {
        System.loadLibrary("safe");
    }

    /**
     * 初始化
     */
    public static native String init(Context context);


    public static native byte[] encryptAESData(byte[] data);

    /**
     * Converts the string with the platform default charset before the native call; a null src
     * throws before reaching native code.
     */
    public static byte[] encryptAESData(String src) {
        return encryptAESData(src.getBytes());
    }

    public static native byte[] decryptAESData(byte[] data);

    public static native byte[] encryptData(byte[] data);

    public static native byte[] decryptData(byte[] data);
}
