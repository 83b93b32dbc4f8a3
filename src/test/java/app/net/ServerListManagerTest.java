/*
 * Runs ServerListManager against the local ApiServer inside an AppHost. The manager is one shared
 * instance, so each test adds a listener that records every status it is told. stop removes that
 * listener, clears the overrides and resets normalGroupName. From the assertions, 1 follows a
 * usable list and 0 a failed fetch. An override replaces the server's answer for one path.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.api.ApiServer;
import app.service.ReloadTask;

import com.elrolix.SafeCipher;
import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.data.VpConfig;
import com.fentalia.proxymaster.data.VpsData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tunnel.DefaultCredentials;
import vpn.OvpnManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServerListManagerTest {
    /**
     * The same singleton in every test, which is why stop undoes what each test changes.
     */
    private final ServerListManager manager = ServerListManager.INSTANCE;
    /**
     * Copy-on-write, so adds from whatever thread tells the listeners and reads from the test
     * thread do not collide.
     */
    private final List<Integer> statuses = new CopyOnWriteArrayList<>();
    private final ServerListManager.ServerListListener listener = statuses::add;
    private AppHost host;

    /** Starts the app, whose schedule fetches the servers at once, and waits for the listeners to be told. */
    @Before
    public void start() throws Exception {
        manager.listeners.add(listener);
        host = new AppHost();
        // The fetch the app schedules at once must succeed before any test runs.
        assertEquals(1, awaitStatus());
    }

    @After
    public void stop() {
        manager.listeners.remove(listener);
        ApiServer.overrides.clear();
        manager.normalGroupName = "";
    }

    @Test
    public void reloadPingsPicksGroupsAndUploadsTheServers() {
        assertEquals(1, reload());

        assertEquals(Integer.valueOf(1), manager.serverData.getVpTag());
        assertEquals("us-1", manager.fastServer.getTag());
        assertEquals("us-fast-1", manager.selectedFast.getTag());
        List<String> groups = new ArrayList<>();
        // Joins each row's list name and tag, so the group order can be checked in one string. It
        // expects a leading Fast Server row with the fast server's tag, then one row per country.
        for (VpsData.Data.NormalServer server : manager.normalServers) groups.add(server.getListName() + ":" + server.getTag());
        assertEquals("[Fast Server:us-1, United States:us-1, United Kingdom:gb-1, Germany:de-1, Japan:jp-1, Singapore:sg-1]",
                groups.toString());
        List<?> uploads = ApiServer.uploads.get("server/upload");
        JsonArray sent = ((JsonObject) uploads.get(uploads.size() - 1)).getAsJsonArray("serverList");
        // The upload carries all nine servers of the list, more than the six rows shown.
        assertEquals(9, sent.size());
        // 127.255.255.255 takes no ping, so it gets 1000 whether or not this host allows ICMP
        assertEquals("{\"tag\":\"us-down\",\"address\":\"127.255.255.255\",\"delay\":1000,\"country\":\"US\"}",
                sent.get(2).toString());
    }

    @Test
    public void aNewVpTagBringsTheVpnConfigOnce() {
        // Gives the config fetch started by the new vpTag time to finish.
        host.pump(0.5);
        assertEquals("stand-in-openvpn-key", OvpnManager.key);
        assertEquals("stand-in|stand-in-id|stand-in-password|stand-in-ikev2-key", DefaultCredentials.name + "|"
                + DefaultCredentials.id + "|" + DefaultCredentials.password + "|" + DefaultCredentials.key);
        assertEquals("stand-in-openvpn-key", VpnUtils.loadCached("keyLocalVpConfig", VpConfig.Data.class, "vpConfig.json").getOKey());

        // Overwriting the key and reloading with the same vpTag must not fetch the config again,
        // so "kept" survives.
        OvpnManager.key = "kept";
        reload();
        host.pump(0.5);
        assertEquals("kept", OvpnManager.key);
    }

    @Test
    public void aFailedFetchTellsTheListenersZeroAndKeepsTheList() {
        VpsData.Data kept = manager.serverData;
        // A valid answer that lacks vpTag, the second failure case.
        String noVpTag = "{\"code\":200,\"data\":{\"normalServer\":[{\"address\":\"127.0.0.1\",\"country\":\"US\","
                + "\"height\":1,\"listName\":\"United States\",\"tag\":\"us-9\"}]}}";
        ApiServer.overrides.put("server/list", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        assertEquals(0, reload());
        ApiServer.overrides.put("server/list", exchange -> ApiServer.answer(exchange, noVpTag));
        assertEquals(0, reload());
        // Both failures leave the earlier server data in place as the same object.
        assertSame(kept, manager.serverData);
    }

    @Test
    public void anAnswerThatIsNotGzipIsDecryptedAsItIs() {
        String json = "{\"code\":200,\"data\":{\"vpTag\":1,\"normalServer\":[{\"address\":\"127.0.0.1\",\"country\":\"US\","
                + "\"height\":1,\"listName\":\"United States\",\"tag\":\"us-9\"}]}}";
        // Encrypted with SafeCipher but not gzip-packed; the reload must still read it.
        byte[] notGzip = SafeCipher.encryptAESData(json.getBytes());
        ApiServer.overrides.put("server/list", exchange -> {
            exchange.sendResponseHeaders(200, notGzip.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(notGzip);
            }
        });
        assertEquals(1, reload());
        assertEquals("us-9", manager.serverData.getNormalServer().get(0).getTag());
    }

    @Test
    public void aPickedFastServerRowLeftByTheNewListStillApplies() {
        manager.normalGroupName = "Fast Server";  // as the list's first row, picked, leaves it
        assertEquals(1, reload());
    }

    private int reload() {
        // Clears old statuses so that awaitStatus sees only this reload's status.
        statuses.clear();
        ReloadTask.INSTANCE.run();
        return awaitStatus();
    }

    private int awaitStatus() {
        // At most 200 pumps of 0.1, ending as soon as a status arrives; the last status recorded
        // is returned.
        for (int i = 0; i < 200 && statuses.isEmpty(); i++) host.pump(0.1);
        assertFalse("the listeners were not told", statuses.isEmpty());
        return statuses.get(statuses.size() - 1);
    }
}
