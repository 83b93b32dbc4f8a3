/*
 * Tests the server list inside the running app. openList starts the app, accepts the agreement,
 * switches the VPN to the wanted state from the home screen and opens the list. rows, names and
 * text read the visible rows and the home texts. The tests cover the grouped order with flags and
 * signals, picks with the VPN off and on, a pick held until the engine stops, and a refresh with
 * fewer servers. A connecting pick opens its report first, so several tests press back until
 * MainActivity is on top.
 */
package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiServer;
import app.proxy.ui.ServerListAdapter.ServerViewHolder;

import com.elnozo.basevpn.VpnHelper;
import com.elnozo.basevpn.base.VPN;
import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.util.ConnectTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.ConnectStatus;

/** The server list through the app: opened from the home screen, with the API stand-in's servers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServerListActivityTest {
    private AppHost host;

    /** The app's state outlives a test in Robolectric's sandbox: the stand-in's servers back, the VPN off. */
    @After
    public void restore() {
        ApiServer.overrides.clear();
        // Disconnects only when a host was made and the VPN is up; two seconds lets the stop
        // complete before the next test.
        if (host != null && vpnActive()) {
            ConnectTool.INSTANCE.disconnect();
            host.pump(2);
        }
    }

    @Test
    public void showsTheGroupedServersFastFirstWithFlagsAndSignalsAndBackGoesHome() throws Exception {
        openList(false);
        // Fast Server heads the list, followed by one row per country group.
        assertEquals(Arrays.asList("Fast Server", "United States", "United Kingdom", "Germany", "Japan", "Singapore"), names());
        for (ServerViewHolder row : rows()) {
            // Each row's flag is a drawable backed by a real bitmap.
            assertNotNull(((BitmapDrawable) row.flagImage.getDrawable()).getBitmap());
            // loopback servers answer the ping at once
            assertEquals(R.mipmap.i_signal_1, shadowOf(row.signal.getDrawable()).getCreatedFromResId());
        }
        host.click("i_return_id");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void aPickWithTheVpnOffReachesHomeAndIsMarked() throws Exception {
        openList(false);
        // Index 2 is United Kingdom, in the order checked by the first test.
        rows().get(2).itemView.performClick();
        host.pump(2);
        while (!(host.top() instanceof MainActivity)) host.back();  // the pick connects: its report comes first
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("United Kingdom", text(R.id.change_serve_id));
        host.click("server_list_id");
        for (ServerViewHolder row : rows()) {
            // Only the picked row, position 2, carries the selected mark; the binding adapter
            // position is the row's place in the data, not its child index.
            int mark = row.getBindingAdapterPosition() == 2 ? R.mipmap.i_selected_round : R.mipmap.i_notselected_round;
            assertEquals(mark, shadowOf(row.radio.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void aPickWithTheVpnOnDisconnectsAfterConfirmOnlyThenPicksTheRowClicked() throws Exception {
        openList(true);
        // With the VPN on, a pick first asks for confirmation; cancel leaves the list open and the
        // VPN up.
        rows().get(2).itemView.performClick();
        host.pump(1);
        host.click("confirm_cancel_id");
        assertTrue(host.top() instanceof ServerListActivity);
        assertTrue(vpnActive());
        // A second pick, row 3, Germany, is confirmed this time; it disconnects and then connects
        // to the row clicked, not to the one cancelled.
        rows().get(3).itemView.performClick();
        host.pump(1);
        host.click("confirm_ok_id");
        host.pump(3);
        while (!(host.top() instanceof MainActivity)) host.back();  // the pick connects: its report comes first
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("Germany", text(R.id.change_serve_id));
    }

    @Test
    public void aConfirmedPickWaitsUntilTheVpnHasStoppedThenConnects() throws Exception {
        openList(true);
        ServerListActivity list = (ServerListActivity) host.top();
        // Fakes a stop in progress, so the confirmed pick must see the engine still stopping.
        ConnectStatus.state = VPN.VPNState.DISCONNECTING;  // the engine is still stopping
        list.serverAdapter.handler.sendEmptyMessage(3);  // Germany, as a confirmed pick posts it
        host.pump(1);
        // The pick is held while the state is DISCONNECTING, so the list stays open.
        assertFalse(list.isFinishing());
        // CONNECTED gives disconnect a running VPN to stop; once it has stopped, the held pick
        // connects to Germany and the state ends CONNECTED.
        ConnectStatus.state = VPN.VPNState.CONNECTED;
        ConnectTool.INSTANCE.disconnect();
        host.pump(3);
        while (!(host.top() instanceof MainActivity)) host.back();  // the pick connects: its report comes first
        assertEquals("Germany", text(R.id.change_serve_id));
        assertEquals(VPN.VPNState.CONNECTED, ConnectStatus.state);
    }

    @Test
    public void aRefreshShowsTheNewServersAndDisconnectsFirst() throws Exception {
        JsonObject servers;
        // Starts from the server's own servers.json resource; asList is a view of the array, so
        // removeIf drops Germany and Singapore from servers itself.
        try (InputStream in = ApiServer.class.getResourceAsStream("servers.json")) {
            servers = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        servers.getAsJsonArray("normalServer").asList()
                .removeIf(s -> Arrays.asList("Germany", "Singapore").contains(s.getAsJsonObject().get("listName").getAsString()));
        // Wraps the trimmed data in the same code and data envelope as a normal answer.
        String answer = "{\"code\":200,\"data\":" + servers + "}";
        openList(true);
        // The override is installed after openList, so the first list still shows every country.
        ApiServer.overrides.put("server/list", exchange -> ApiServer.answer(exchange, answer));
        host.click("i_refresh_id");
        // A refresh with the VPN on asks to disconnect; the VPN is already off right after the
        // confirm, before any pump.
        host.click("confirm_ok_id");
        assertFalse(vpnActive());
        host.pump(5);
        // Germany and Singapore are gone, and the remaining rows keep their order.
        assertEquals(Arrays.asList("Fast Server", "United States", "United Kingdom", "Japan"), names());
    }

    /** Starts the app, agrees, sets the VPN on or off from the home screen, and opens the server list. */
    private void openList(boolean vpnOn) throws Exception {
        host = new AppHost();
        host.launch();
        host.click("privacy_agreement_button_id");
        host.pump(5);
        // relative2_id toggles the VPN from the home screen; a connect opens its report, so back
        // is pressed until MainActivity is on top again.
        if (vpnActive() != vpnOn) {
            host.click("relative2_id");
            host.pump(5);
            while (!(host.top() instanceof MainActivity)) host.back();
        }
        assertEquals(vpnOn, vpnActive());
        host.click("server_list_id");
    }

    private List<ServerViewHolder> rows() {
        RecyclerView list = ((ServerListActivity) host.top()).serverListRecyclerId;
        List<ServerViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add((ServerViewHolder) list.getChildViewHolder(list.getChildAt(i)));
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ServerViewHolder row : rows()) names.add(row.name.getText().toString());
        return names;
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private static boolean vpnActive() {
        // Reads the state through the application's VpnHelper, the same object that restore and
        // openList check.
        return ((VpnHelper) MyApplication.instance.vpnHelper).isVpnActive();
    }
}
