package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.api.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartShowActivityTest {
    @BeforeClass
    public static void pointApiAtStandIn() throws Exception {
        System.setProperty("api.baseUrl", ApiServer.start());
    }

    @Test
    public void firstRunStartsTheAppAndHandsOverToPrivacyAgreement() {
        StartShowActivity activity = Robolectric.buildActivity(StartShowActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), next.getComponent().getClassName());
    }
}
