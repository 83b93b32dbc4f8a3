/*
 * Two checks on the app's background work. Starting AppHost must look up the address and fetch,
 * apply and cache the app config. The traffic tick must report session totals and per-tick amounts
 * until it is stopped.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.ad.AdGroupUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.AppConfig;
import prefs.ProxyAppPrefs;
import traffic.TrafficMonitor;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackgroundTaskTest {
    @Test
    public void startLooksUpTheIpAndFetchesAndCachesTheAppConfig() throws Exception {
        AppConfig config = AppConfig.instance;
        // Empties the shared config first, so the wait below ends only once the start has filled
        // it again.
        config.host = "";
        config.data = null;
        AppHost host = new AppHost();
        // Up to 100 pumps of 0.1, ending once both host and data are set.
        for (int i = 0; i < 100 && (config.host.isEmpty() || config.data == null); i++) host.pump(0.1);

        assertEquals("US", config.host);
        assertEquals("127.0.0.1", config.ip);
        assertEquals("stand-in/start/int/1", config.data.getAdvertisements().get(0).getPack().get(0).getTag());
        assertEquals("stand-in/home/nav/1", AdGroupUtils.adGroups.get("home").packs.get(0).getTag());
        // The start must also have added com.android.vending to the stored bypass set.
        assertTrue(ProxyAppPrefs.getDisallowedApps(host.app).contains("com.android.vending"));
        // Gives the cache write time to finish before a new AppConfig reads it.
        host.pump(0.5);
        // a restart builds AppConfig from the cache, not from the bundled asset
        assertEquals("stand-in/start/int/1", new AppConfig().data.getAdvertisements().get(0).getPack().get(0).getTag());
    }

    @Test
    public void trafficTickTellsTheListenersEveryTwoSecondsUntilStopped() throws Exception {
        TrafficMonitor monitor = new TrafficMonitor();
        List<long[]> updates = new CopyOnWriteArrayList<>();
        monitor.listeners.add((rxTotal, txTotal, rxDiff, txDiff) -> updates.add(new long[] {rxTotal, txTotal, rxDiff, txDiff}));
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(3000);
        monitor.sessionStartRx = 1000;
        monitor.sessionStartTx = 2000;
        monitor.lastRx = 4000;
        // First tick: totals 5000-1000=4000 and 3000-2000=1000; diffs since the last tick
        // 5000-4000=1000 and 3000-2500=500.
        monitor.lastTx = 2500;
        // as Ikev2 starts it once connected
        monitor.handler.post(monitor.tickTask);
        // Ticks come at 0 and 2 seconds. Stopping at 2.5 seconds keeps the one at 4 seconds from
        // running, so exactly two updates arrive.
        Thread.sleep(2500);
        monitor.stopped = true;

        assertEquals(2, updates.size());
        assertEquals("[4000, 1000, 1000, 500]", Arrays.toString(updates.get(0)));
        // The second tick has the same totals and zero diffs, because the first tick moved the
        // last counters to 5000 and 3000.
        assertEquals("[4000, 1000, 0, 0]", Arrays.toString(updates.get(1)));
    }
}
