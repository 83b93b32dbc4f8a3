// Stand-in for an ads-SDK deferred job target.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class f4_2 {
    public J j;

    public interface J {
        Executor f();
    }
}
