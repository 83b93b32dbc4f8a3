// Stand-in for Fresco's NativeCodeInitializer: the stand-in pipeline has no native code to load.
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

public class NativeCodeInitializer {

    public static void init(Context context) {
    }
}
