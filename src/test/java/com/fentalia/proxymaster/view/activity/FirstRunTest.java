package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.net.PrefStore;

import com.fentalia.proxymaster.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FirstRunTest {
    @Test
    public void agreementThenSplashOpensMainActivityOnce() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.click("privacy_agreement_button_id");
        assertFalse(PrefStore.instance.getBoolean("isFirstIn", true));
        // past the ad rules' jump, the fallback timer and the ad events that MainActivity's own loads send
        host.pump(8);
        String opened = host.started.stream().map(i -> i.getComponent().getClassName().replaceAll(".*\\.", ""))
                .collect(Collectors.joining(" "));
        assertTrue(opened, opened.startsWith("StartShowActivity PrivacyAgreementActivity StartShowActivity MainActivity"));
        assertEquals(opened, 1, opened.split("MainActivity", -1).length - 1);
    }
}
