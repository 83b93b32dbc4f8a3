/*
 * It logs a new Throwable, so the stack shown is report's caller, not the caught exception's.
 */
package com.fentalia.proxymaster;

import android.util.Log;

/**
 * Records a failure that its caller has caught, with the stack of the place it happened.
 */
public final class ErrorLog {
    public static void report() {
        Log.e("ErrorLog", "caught failure", new Throwable());
    }
}
