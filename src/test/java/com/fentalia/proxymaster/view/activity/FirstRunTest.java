/*
 * Follows the first run from the privacy agreement to MainActivity. It checks that MainActivity is
 * started exactly once, even though StartShowActivity can jump to it both on an ad result and from
 * a fallback timer. The first test reads the started intents that AppHost records. The second
 * reads them from Robolectric's shadow application.
 */
package com.fentalia.proxymaster.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.net.PrefStore;

import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.ad.AdGroupUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FirstRunTest {
    @Test
    public void agreementThenSplashOpensMainActivityOnce() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.click("privacy_agreement_button_id");
        // Agreeing writes isFirstIn false; the default of true in the read means a missing key
        // fails this check.
        assertFalse(PrefStore.instance.getBoolean("isFirstIn", true));
        // past the ad rules' jump, the fallback timer and the ad events that MainActivity's own loads send
        host.pump(8);
        // Short class names in start order, such as "StartShowActivity PrivacyAgreementActivity
        // StartShowActivity MainActivity"; the regex drops everything up to the last dot.
        String opened = host.started.stream().map(i -> i.getComponent().getClassName().replaceAll(".*\\.", ""))
                .collect(Collectors.joining(" "));
        assertTrue(opened, opened.startsWith("StartShowActivity PrivacyAgreementActivity StartShowActivity MainActivity"));
        // With limit -1 the split keeps trailing empty parts, so the piece count minus one counts
        // MainActivity even when the string ends with it: "A MainActivity" splits into 2 pieces,
        // giving 1.
        assertEquals(opened, 1, opened.split("MainActivity", -1).length - 1);
    }

    @Test
    public void aClosedStartAdJumpsOnceThoughTheFallbackJumpIsQueued() throws Exception {
        AppHost host = new AppHost();
        PrefStore.instance.editor.putBoolean("isFirstIn", false).apply();
        // setup runs create, start and resume, so the fallback jump is now queued on the main
        // looper.
        Robolectric.buildActivity(StartShowActivity.class).setup();  // queues the fallback jump
        AdGroupUtils.INSTANCE.onAdClosed("start");  // a type 0 result jumps at once
        // Six seconds lets the queued fallback run, so a second start of MainActivity would show
        // up in the count.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        int opened = 0;
        // Pops the started intents one by one until none is left, counting those for MainActivity.
        for (Intent i; (i = shadowOf(host.app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(MainActivity.class.getName())) opened++;
        }
        assertEquals(1, opened);
    }
}
