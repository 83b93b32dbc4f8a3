/*
 * Checks IpActivity against the local API server. The first test covers the map URL, the answered
 * IP details, a refresh that rewrites cleared text and the back ad on close. The other two make
 * the query fail, through a closed port or a handler that closes the exchange late. They check
 * that the refresh button is restored, or that a screen already closed is left alone.
 * ApiClient.instance, the api.baseUrl property and ApiServer.overrides are shared, so each change
 * is undone in a finally.
 */
package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import app.api.ApiServer;
import app.net.ApiClient;

import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.ad.AdGroupUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class IpActivityTest {
    private static IpActivity open(AppHost host) {
        // NEW_TASK because the start comes from the application context; one second of pumping
        // lets the screen come up and its first query answer.
        host.app.startActivity(new Intent(host.app, IpActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.pump(1);
        return (IpActivity) host.top();
    }

    @Test
    public void showsTheAnswerAndTheMapRefreshesAndClosesWithTheBackAd() throws Exception {
        AppHost host = new AppHost();
        host.pump(1);  // the app config: ad groups and switches
        IpActivity ip = open(host);
        assertEquals("https://www.google.com/maps/@?api=1&map_action=map", shadowOf(ip.ipViewId).getLastLoadedUrl());
        assertEquals("127.0.0.1 United States San Jose California 37.3382 -121.8863", ip.ipTextId.getText() + " "
                + ip.countryTextId.getText() + " " + ip.cityTextId.getText() + " " + ip.areaTextId.getText() + " "
                + ip.latitudeTextId.getText() + " " + ip.longitudeTextId.getText());
        assertNotNull(ip.ipTitleImgId.getDrawable());
        assertNotNull(ip.ipImgId.getDrawable());

        // Clears one field so the check after the refresh proves it was written again from the
        // answer.
        ip.cityTextId.setText("");
        ip.iRefreshId.performClick();
        // While the query is in flight the button is disabled and animating; after the answer both
        // are reset.
        assertFalse(ip.iRefreshId.isEnabled());
        assertNotNull(ip.iRefreshId.getAnimation());
        host.pump(1);
        assertEquals("San Jose", ip.cityTextId.getText().toString());
        assertTrue(ip.iRefreshId.isEnabled());
        assertNull(ip.iRefreshId.getAnimation());

        // A null tag, as the splash passes it, loads the ad that shows on return; the pump lets it
        // load before the click.
        AdGroupUtils.INSTANCE.loadAd(null, ip);  // as the splash screen does
        host.pump(1);
        host.click("i_return_id");
        assertTrue(ip.isDestroyed());
        String screen = host.screen();
        // The screen text holds an indented Ad line once the back ad is up.
        assertTrue(screen, screen.contains("\n  Ad\n"));
    }

    @Test
    public void refreshIsEnabledAgainWhenTheQueryFails() throws Exception {
        AppHost host = new AppHost();
        IpActivity ip = open(host);
        // Binds a free port and closes it when the try ends, so the client then finds nothing on
        // that port; the server URL's port is swapped for it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.baseUrl", ApiServer.start().replaceFirst(":\\d+/", ":" + closed.getLocalPort() + "/"));
        }
        // Nulling the shared client makes the next call build a new one from the changed property.
        ApiClient.instance = null;
        try {
            ip.iRefreshId.performClick();
            host.pump(1);
        } finally {
            // Restores the working server's URL and drops the client again, so later tests reach
            // the server.
            System.setProperty("api.baseUrl", ApiServer.start());
            ApiClient.instance = null;
        }
        assertTrue(ip.iRefreshId.isEnabled());
        assertNull(ip.iRefreshId.getAnimation());
    }

    @Test
    public void aFailureAfterTheScreenIsClosedIsLeftAlone() throws Exception {
        AppHost host = new AppHost();
        IpActivity ip = open(host);
        // The override waits half a second and closes without an answer, so the failure arrives
        // after finish has run.
        ApiServer.overrides.put("ip/query", exchange -> {  // fails once the screen is gone
            SystemClock.sleep(500);
            exchange.close();
        });
        try {
            ip.iRefreshId.performClick();
            ip.finish();
            host.pump(1);
        } finally {
            // Overrides are static and would outlast this test, so they are cleared even when it
            // fails.
            ApiServer.overrides.clear();
        }
        // The test passes when the late failure throws nothing into the looper and the screen
        // stays destroyed.
        assertTrue(ip.isDestroyed());
    }
}
