/*
 * Replaces Robolectric's SystemClock.sleep, so that any thread other than the main looper's blocks
 * for real, while the main thread still only advances the paused clock.
 */
package com.fentalia.proxymaster;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's part (robolectric.properties): SystemClock.sleep blocks the app's own threads for real, as on a
 * device, where Robolectric would only move its clock on (AppHost keeps that clock in step with real time); on
 * the main thread it moves the clock as before.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        // A thread without a looper gets null here, which is not the main looper, so it sleeps for
        // real.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller still sees it, and the sleep ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
