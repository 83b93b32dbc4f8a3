/*
 * Tests the home screen end to end through AppHost. Each test gets a fresh host, accepts the
 * privacy screen and waits for MainActivity, then clicks ids, pumps time and checks the views,
 * ConnectStatus and the status uploads ApiServer received. The listener added in setup records the
 * status text at every state change, so tests compare the exact sequence a user saw. After each
 * test, stop destroys the hosted services.
 */
package com.fentalia.proxymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.core.view.GravityCompat;

import app.api.ApiServer;
import app.dialog.UpdateDialog;
import app.net.AppConfig;

import com.elnozo.basevpn.base.VPN;
import com.fentalia.proxymaster.data.VpsData;
import com.fentalia.proxymaster.view.activity.AboutUsActivity;
import com.fentalia.proxymaster.view.activity.ConnectReportActivity;
import com.fentalia.proxymaster.view.activity.FAQActivity;
import com.fentalia.proxymaster.view.activity.IpActivity;
import com.fentalia.proxymaster.view.activity.OffConnectReportActivity;
import com.fentalia.proxymaster.view.activity.PrivacyPolicyActivity;
import com.fentalia.proxymaster.view.activity.SelectProxyAppsActivity;
import com.fentalia.proxymaster.view.activity.ServerListActivity;
import com.google.gson.JsonObject;

import dialog.NotAvailableDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import status.ConnectStatus;

/** The home screen's jobs, driven as a user drives them through the app's own start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {
    private AppHost host;
    private MainActivity home;
    /**
     * Status texts in the order the states reached the listener; tests that expect no connect
     * attempt check that it stays empty.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void openHome() throws Exception {
        host = new AppHost();
        host.launch();
        host.click("privacy_agreement_button_id");
        // At most 50 steps of 0.2 s, so the start screens get about ten seconds of looper time to
        // hand over to MainActivity.
        for (int i = 0; i < 50 && !(host.top() instanceof MainActivity); i++) host.pump(0.2);
        toHome();
        home = (MainActivity) host.top();
        // the status text as each state reaches the screen (this listener comes after the home screen's)
        ConnectStatus.stateListeners.add(state -> shown.add(home.noConnectTextId.getText().toString()));
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void connectThenDisconnect() {
        host.click("relative2_id");
        // The whole connect runs inside the click's one-second pump, so both states are recorded
        // when the click returns.
        assertEquals(List.of("Connecting…", "Connected"), shown);
        Activity report = host.top();
        assertTrue(report instanceof ConnectReportActivity);
        // The report screen receives the selected server's full country name, its country code and
        // its list name as extras.
        assertEquals(home.selectedServer.getCountryFull(), report.getIntent().getStringExtra("name"));
        assertEquals(home.selectedServer.getCountry(), report.getIntent().getStringExtra("icon"));
        assertEquals(home.selectedServer.getListName(), report.getIntent().getStringExtra("name2"));
        JsonObject status = lastStatus();
        assertEquals(home.selectedServer.getTag(), status.get("serverTag").getAsString());
        JsonObject link = status.getAsJsonArray("linkInfo").get(0).getAsJsonObject();
        assertEquals("1194", link.get("port").getAsString());  // the first strategy's preferred UDP port
        assertEquals(0, link.get("code").getAsInt());
        // Type 1 here against 2 in the TCP fallback test below, and code 0 here against 1 when the
        // connect fails.
        assertEquals(1, link.get("type").getAsInt());

        toHome();
        String time = home.startConnectTime.getText().toString();
        // After two seconds the connected clock must show a different text, which proves that it
        // advances while home is in front.
        host.pump(2);
        assertTrue(home.startConnectTime.isShown());
        assertNotEquals(time, home.startConnectTime.getText().toString());

        host.click("relative2_id");
        assertEquals(List.of("Connecting…", "Connected", "Disconnecting…", "Disconnected"), shown);
        assertEquals(VPN.VPNState.NOT_CONNECTED, ConnectStatus.state);
        assertTrue(host.top() instanceof OffConnectReportActivity);
        assertEquals(home.selectedServer.getCountryFull(), host.top().getIntent().getStringExtra("name"));
        toHome();
        assertFalse(home.startConnectTime.isShown());
        // Disconnecting both hides the clock and resets it to zero.
        assertEquals("00:00:00", home.startConnectTime.getText().toString());
        assertEquals("Disconnected", home.connectTextId.getText().toString());
    }

    @Test
    public void aResumeKeepsOneUsageTimerAndAClosedHomeStopsItsClockAndListeners() {
        host.click("relative2_id");
        toHome();
        // usage keeps the timer of the first resume. java.util.Timer throws IllegalStateException
        // when a task is scheduled after cancel, so the assertion below proves the second resume
        // cancelled it rather than leaving two timers running.
        Timer usage = home.usageTimer;
        host.click("faq_id");
        toHome();  // the resume replays CONNECTED
        assertThrows(IllegalStateException.class, () -> usage.schedule(new TimerTask() {  // cancelled
            public void run() {
            }
        }, 1000));
        home.finish();
        // The short pump lets reap destroy home. elapsedSeconds must then stay the same over two
        // more seconds.
        host.pump(0.1);
        int seconds = home.elapsedSeconds;
        host.pump(2);
        assertEquals(seconds, home.elapsedSeconds);
        // Home registers itself as a listener, so after destroy it must be gone from both lists.
        assertFalse(ConnectStatus.stateListeners.contains(home));
        assertFalse(ConnectStatus.trafficListeners.contains(home));
    }

    @Test
    public void failedConnectShowsDisconnectedAndReportsTheFailure() {
        VpsData.Data.NormalServer broken = (VpsData.Data.NormalServer) home.selectedServer.clone();
        broken.setAddress("");  // no engine reaches a server without an address
        // the OpenVPN task alone: Robolectric ends an endless animation (here "connecting") after one repeat
        broken.setIPortString("");
        // The broken copy replaces only selectedServer, and the click then tries to connect with
        // it.
        home.selectedServer = broken;
        host.click("relative2_id");
        // The screen ends on Disconnected, while the state itself is CONNECT_FAIL, and no report
        // screen opens.
        assertEquals("Disconnected", shown.get(shown.size() - 1));
        assertEquals(VPN.VPNState.CONNECT_FAIL, ConnectStatus.state);
        assertTrue(host.top() instanceof MainActivity);
        JsonObject link = lastStatus().getAsJsonArray("linkInfo").get(0).getAsJsonObject();
        assertEquals(1, link.get("code").getAsInt());
    }

    @Test
    public void withoutStrategiesTheFallbackConnectsOverOpenVpnTcp() {
        AppConfig.instance.data.setStrategy(null);
        // With both the configured strategy and the strategy list emptied, the connect must still
        // succeed.
        AppConfig.instance.strategies.clear();
        host.click("relative2_id");
        assertEquals(VPN.VPNState.CONNECTED, ConnectStatus.state);
        JsonObject link = lastStatus().getAsJsonArray("linkInfo").get(0).getAsJsonObject();
        assertTrue(link.get("port").getAsString().matches("443|8443"));  // the server's tcpPortString
        assertEquals(2, link.get("type").getAsInt());
    }

    @Test
    public void regionCheckAndMissingServerStopTheConnect() {
        AppConfig.instance.host = "CN";
        // With host CN the connect shows NotAvailableDialog and records no state; back then
        // dismisses that dialog before the next case.
        host.click("relative2_id");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotAvailableDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown.isEmpty());
        host.back();

        AppConfig.instance.host = "US";
        // With no server the click only shows a toast: no state is recorded and no screen opens.
        home.selectedServer = null;
        host.click("relative2_id");
        assertEquals("No Server!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isEmpty());
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void drawerAndMenuButtonsOpenTheirScreens() {
        // Each row is an id and the activity its click must open; rows starting with left_ are
        // drawer entries, so the drawer is opened first.
        Object[][] targets = {{"left_linear1_id", ServerListActivity.class}, {"left_linear2_id", FAQActivity.class},
                {"left_linear3_id", PrivacyPolicyActivity.class}, {"left_linear4_id", SelectProxyAppsActivity.class},
                {"left_linear5_id", AboutUsActivity.class}, {"faq_id", FAQActivity.class}, {"ip_id", IpActivity.class},
                {"server_list_id", ServerListActivity.class}};
        for (Object[] target : targets) {
            String id = (String) target[0];
            if (id.startsWith("left_")) openDrawer();
            host.click(id);
            assertEquals(id, target[1], host.top().getClass());
            toHome();
            // After each return the drawer must have slid shut, which needs the drawer's settle
            // frames.
            settleDrawer();
            assertFalse(id, home.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        openDrawer();
        host.click("left_linear6_id");  // rate: the store page
        // The store intent leaves the app, so AppHost lists it in outside; its data must end with
        // this package's id.
        assertTrue(host.outside.get(host.outside.size() - 1).getData().toString().endsWith("id=" + home.getPackageName()));
        host.back();  // from the store page
        settleDrawer();

        openDrawer();
        host.back();  // back closes the drawer first
        settleDrawer();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(home, host.top());
        assertFalse(home.isFinishing());
    }

    @Test
    public void serverPickedInTheListIsAppliedOnReturnAndConnects() {
        host.click("server_list_id");
        ((ServerListActivity) host.top()).serverListRecyclerId.getChildAt(2).performClick();  // United Kingdom
        // The pick is applied on return: toHome brings home back to the front, and there the new
        // server shows and connects.
        host.pump(1);
        toHome();
        assertEquals("gb-1", home.selectedServer.getTag());
        assertEquals("United Kingdom", home.changeServeId.getText().toString());
        assertEquals(VPN.VPNState.CONNECTED, ConnectStatus.state);
        assertEquals("gb-1", lastStatus().get("serverTag").getAsString());
    }

    @Test
    public void updateDialogShowsForAVersionCodeInRange() {
        // the served range [0, 0] leaves out versionCode 1
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));
        AppConfig.instance.data.getUpdateDialog().setStartTag(1);
        AppConfig.instance.data.getUpdateDialog().setEndTag(2);
        home.finish();  // the app starts anew
        host.pump(0.1);
        // launch sends the launcher intent again, and the loop gives the start screens time to
        // reach the new MainActivity that checks the range.
        host.launch();
        for (int i = 0; i < 50 && !(host.top() instanceof MainActivity); i++) host.pump(0.2);
        // The local dialogs counts every showing dialog, whatever activity owns it.
        assertTrue(dialogs().stream().anyMatch(d -> d instanceof UpdateDialog));
    }

    private void openDrawer() {
        host.click("relative_menu_id");
        settleDrawer();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides as the screen is drawn: its scroll steps on with each frame. */
    private void settleDrawer() {
        for (int i = 0; i < 5; i++) {
            // computeScroll moves the drawer's slide one step, as a drawn frame would; five steps
            // of 0.1 s let it finish opening or closing.
            home.drawerLayout.computeScroll();
            host.pump(0.1);
        }
    }

    /** Presses back until the home screen shows with no report screen or ad over it. */
    private void toHome() {
        // At most ten presses; if home is still not on top after them, the assertion fails rather
        // than the loop running forever.
        for (int i = 0; i < 10 && !(host.top() instanceof MainActivity && dialogs().isEmpty()); i++) host.back();
        assertTrue(host.top() instanceof MainActivity);
    }

    /**
     * Unlike AppHost's, this counts every showing dialog, whichever activity owns it.
     */
    private static List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) open.add(d);
        return open;
    }

    private static JsonObject lastStatus() {
        // Uploads are keyed by API path, and the newest status upload is last.
        List<JsonObject> uploads = ApiServer.uploads.get("status/upload");
        return uploads.get(uploads.size() - 1).getAsJsonObject("statusInfo");
    }
}
