/*
 * Holds the server list state in one shared instance: requestServers fetches the list unless a VPN
 * is active, and its Callback caches a good answer encrypted and hands it to ApplyDataTask on a
 * new thread, while any failure sends status 0 to listeners and shows a toast. chooseFastServer
 * picks one preferred server from each list, pingServers runs a PingTask per server in a bounded
 * pool, and groupServers rebuilds the normal and fast lists with one entry per list name.
 * Selection is carried by setClick flags set from pendingTag and the stored group names.
 */
package app.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.VpsData;
import com.elnozo.basevpn.VpnHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Response;

public class ServerListManager {
    public static final ServerListManager INSTANCE = new ServerListManager();
    /**
     * A HashSet, so a listener added twice is notified once and the call order is unspecified.
     */
    public final Set<ServerListListener> listeners = new HashSet<>();
    /**
     * ConfigCallback reads its vpTag when it saves a config.
     */
    public VpsData.Data serverData;
    /**
     * Name of the selected normal entry; buildLists flags entries with this name after a rebuild,
     * and empty means none.
     */
    public String normalGroupName = "";
    /**
     * Clone of chooseFastServer's pick from the normal list, renamed "Fast Server"; buildLists
     * puts it at index 0 of normalServers.
     */
    public VpsData.Data.NormalServer fastServer;
    /**
     * Name of the selected fast entry, used like normalGroupName for the fast list.
     */
    public String fastGroupName = "";
    /**
     * Clone of the pick from the fast list; buildLists puts it at index 0 of fastServers.
     */
    public VpsData.Data.NormalServer selectedFast;
    public List<VpsData.Data.NormalServer> normalServers = new ArrayList<>();
    public List<VpsData.Data.NormalServer> fastServers = new ArrayList<>();
    public boolean loading = false;
    /**
     * An empty string makes chooseFastServer flag fastServer as clicked; null or a non-empty tag
     * leaves it unflagged.
     */
    public String pendingTag = "";

    /**
     * Writes the payload only when the code is 200 and the normal list has at least one server,
     * encrypted under keyLocalVpData on a new thread. The code is unboxed here, so a null code
     * throws; Callback checks it first.
     */
    public static void cacheServerData(ServerListManager m, VpsData d) {
        if (200 == d.getCode()) {
            if (d.getData() != null &&
                    d.getData().getNormalServer() != null && !d.getData().getNormalServer().isEmpty()) {

                String jsonData = new Gson().toJson(d.getData());
                new Thread(new CacheWriter(jsonData, "keyLocalVpData")).start();
            }
        }
    }

    /**
     * Passes the status straight through; the fetch callback sends 0 for every failed request.
     */
    public static void notifyListeners(ServerListManager m, int status) {
        for (ServerListListener listener : m.listeners) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Sends the normal and fast servers together as serverList inside the device info map;
     * UploadCallback ignores the answer.
     */
    public static void uploadServers(ServerListManager m, VpsData.Data d) {
        // Nothing is sent unless the normal list has an entry, even if fast servers exist.
        if (d != null && d.getNormalServer() != null && !d.getNormalServer().isEmpty()) {
            ArrayList<VpsData.Data.NormalServer> list = new ArrayList<>(d.getNormalServer());
            if (d.getFastServers() != null) {
                list.addAll(d.getFastServers());
            }
            Map<String, Object> params = ApiClient.collectDeviceInfo();
            JsonArray req = new JsonArray();
            Iterator<VpsData.Data.NormalServer> it = list.iterator();
            while (it.hasNext()) {
                VpsData.Data.NormalServer server = it.next();
                if (server != null) {
                    // A failure on one server drops only that entry, and the rest are still sent.
                    try {
                        JsonObject sp = new JsonObject();
                        String s = server.getTag();
                        if (s != null) {
                            sp.addProperty("tag", s);
                        }
                        s = server.getAddress();
                        if (s != null) {
                            sp.addProperty("address", s);
                        }
                        // The timeout value goes out under the name delay, and each property is
                        // added only when non-null.
                        Integer delay = server.getTimeout();
                        if (delay != null) {
                            sp.addProperty("delay", delay);
                        }
                        s = server.getCountry();
                        if (s != null) {
                            sp.addProperty("country", s);
                        }
                        req.add(sp);
                    } catch (Exception e) {
                    }
                }
            }
            params.put("serverList", req);
            ApiClient.getInstance().api.uploadServers(params).enqueue(new UploadCallback(m));
        }
    }

    /**
     * Skips fetching while the VPN is active; the device info map is the request body.
     */
    public void requestServers() {
        if (((VpnHelper) MyApplication.instance.vpnHelper).isVpnActive()) {
            return;
        }
        Map<String, Object> params = ApiClient.collectDeviceInfo();
        ApiClient.getInstance().api.fetchServers(params).enqueue(new Callback());
    }

    /**
     * Answer of fetchServers: on success ApplyDataTask takes over with this callback's manager.
     */
    public class Callback implements retrofit2.Callback<VpsData> {
        public final ServerListManager manager = ServerListManager.this;

            @Override
            public void onResponse(Call<VpsData> call, Response<VpsData> response) {
                try {
                    VpsData data = response.body();
                    // Rejects a missing body, a missing or non-200 code, missing data or an empty
                    // normal list, each with status 0 and a toast.
                    if (data == null || data.getCode() == null || data.getCode() != 200 || data.getData() == null
                            || data.getData().getNormalServer() == null || data.getData().getNormalServer().size() <= 0) {
                        ServerListManager.notifyListeners(ServerListManager.this, 0);
                        Toast.makeText(MyApplication.instance, "Request Servers Failed", Toast.LENGTH_SHORT).show();
                    } else {
                        // Caching and ApplyDataTask each get their own thread, so this callback
                        // returns at once.
                        ServerListManager.cacheServerData(ServerListManager.this, data);
                        new Thread(new ApplyDataTask(this, data)).start();
                    }
                } catch (Exception e) {
                    // An exception while checking or starting the work is reported like a rejected
                    // answer.
                    ServerListManager.notifyListeners(ServerListManager.this, 0);
                    Toast.makeText(MyApplication.instance, "Request Servers Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VpsData> call, Throwable t) {
                // A network failure gets the same status 0 and toast as a rejected answer.
                ServerListManager.notifyListeners(ServerListManager.this, 0);
                Toast.makeText(MyApplication.instance, "Request Servers Failed", Toast.LENGTH_SHORT).show();
            }
    }

    // Filters by name or country, keeps servers within 20% of the best timeout,
    // then picks randomly among those with the lowest height.
    public final VpsData.Data.NormalServer pickServer(List<VpsData.Data.NormalServer> list, String filter, boolean byName) {
        // A null or empty list returns null.
        if (list != null && list.size() > 0) {
            ArrayList<VpsData.Data.NormalServer> matching = new ArrayList<>();
            if (byName) {
                for (VpsData.Data.NormalServer item : list) {
                    // By name, the filter must contain the server's list name, so the filter
                    // "Japan Tokyo" matches the list name "Japan"; a null or blank filter keeps
                    // every server.
                    if (filter == null || TextUtils.isEmpty(filter.trim()) || filter.contains(item.getListName())) {
                        matching.add(item);
                    }
                }
                // If nothing matches, the whole list is used instead, so the later steps always
                // have at least one server.
                if (matching.size() == 0) {
                    matching.addAll(list);
                }
            } else {
                for (VpsData.Data.NormalServer item : list) {
                    // By country, the filter is checked against the upper-cased country, so
                    // chooseFastServer's topTag "US" matches a country "us".
                    if (filter == null || TextUtils.isEmpty(filter.trim()) || filter.contains(item.getCountry().toUpperCase(Locale.ROOT))) {
                        matching.add(item);
                    }
                }
                if (matching.size() == 0) {
                    matching.addAll(list);
                }
            }
            ArrayList<VpsData.Data.NormalServer> nearBest = new ArrayList<>();
            Collections.sort(matching, TimeoutComparator.INSTANCE);
            // The cutoff comes from the first server after sorting: a timeout of 100 gives 120.0,
            // so 119 stays and 120 is dropped.
            double cutoff = matching.get(0).getTimeout().intValue() * 1.2d;
            Iterator<VpsData.Data.NormalServer> it = matching.iterator();
            while (it.hasNext()) {
                VpsData.Data.NormalServer item = it.next();
                if (item.getTimeout().intValue() < cutoff) {
                    nearBest.add(item);
                }
            }
            // A first timeout of 0 gives a cutoff of 0.0 that nothing passes, and this fallback
            // then keeps all matching servers.
            if (nearBest.size() == 0) {
                nearBest.addAll(matching);
            }
            ArrayList<VpsData.Data.NormalServer> candidates = new ArrayList<>();
            Collections.sort(nearBest, HeightComparator.INSTANCE);
            // The first server after the height sort sets the bar and always meets it, so
            // candidates is never empty.
            double lowestHeight = nearBest.get(0).getHeight().intValue();
            for (VpsData.Data.NormalServer item : nearBest) {
                if (item.getHeight().intValue() <= lowestHeight) {
                    candidates.add(item);
                }
            }
            // Math.random() is below 1, so the index stays within 0 to size minus 1; for 3
            // candidates and 0.7 it is (int) 2.1, which is 2.
            return candidates.get((int) (candidates.size() * Math.random()));
        }
        return null;
    }

    public final void chooseFastServer(VpsData.Data data) {
        if (data == null) return;
        // Any exception is swallowed, and fields already set keep their new values.
        try {
            AppConfig config = AppConfig.instance;
            String topTag;
            // Without a config or top tag, the country filter falls back to "US".
            if (config.data == null || config.data.getTopTag() == null) {
                topTag = "us".toUpperCase(Locale.ROOT);
            } else {
                topTag = config.data.getTopTag().toUpperCase(Locale.ROOT);
            }
            if (data.getNormalServer() != null && data.getNormalServer().size() > 0) {
                VpsData.Data.NormalServer server = pickServer(data.getNormalServer(), topTag, false);
                // fastServer holds the clone, and buildLists shows it first in normalServers under
                // the name "Fast Server".
                fastServer = (VpsData.Data.NormalServer) server.clone();
                if (fastServer != null) {
                    fastServer.setListName("Fast Server");
                    String pendingTag = this.pendingTag;
                    if (pendingTag != null && pendingTag.isEmpty()) {
                        fastServer.setClick(true);
                    }
                }
            }
            if (data.getFastServers() != null && data.getFastServers().size() > 0) {
                // The fast list uses the same country filter, and the pick keeps its own list
                // name.
                selectedFast = (VpsData.Data.NormalServer) pickServer(data.getFastServers(), topTag, false).clone();
            }
        } catch (Exception e) {
        }
    }

    /**
     * buildLists reads fastServer and selectedFast, so chooseFastServer must run first for the
     * pinned entries to appear.
     */
    public final void groupServers(VpsData.Data data) {
        if (data == null) return;
        if (data.getNormalServer() != null && !data.getNormalServer().isEmpty()) {
            buildLists(data.getNormalServer(), true, normalGroupName);
        }
        if (data.getFastServers() != null && !data.getFastServers().isEmpty()) {
            buildLists(data.getFastServers(), false, fastGroupName);
        }
    }

    public final void pingServers(VpsData.Data data) {
        // Fast servers are pinged only when the normal list has entries.
        if (data == null || data.getNormalServer() == null || data.getNormalServer().isEmpty()) return;
        ArrayList<VpsData.Data.NormalServer> servers = new ArrayList<>(data.getNormalServer());
        if (data.getFastServers() != null && !data.getFastServers().isEmpty()) {
            servers.addAll(data.getFastServers());
        }
        if (servers.isEmpty()) return;
        // The core pool matches the server count, up to 60. With 300 servers, 60 run on core
        // threads, 128 wait in the queue, 40 more threads start up to the maximum of 100, and the
        // last 72 run on the calling thread through CallerRunsPolicy.
        int poolSize = servers.size();
        if (servers.size() > 60) poolSize = 60;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, 100, 1L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(128), new ThreadPoolExecutor.CallerRunsPolicy());
        // Every PingTask gets this same counter.
        AtomicInteger counter = new AtomicInteger();
        for (VpsData.Data.NormalServer server : servers) {
            executor.execute(new PingTask(server, counter));
        }
        // shutdown lets the queued tasks finish. awaitTermination then blocks the caller for up to
        // 30 seconds, so this method belongs on a worker thread; it returns after that even if
        // pings are still running.
        executor.shutdown();
        try {
            executor.awaitTermination(30L, TimeUnit.SECONDS);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
    }

    // Keeps the server with the lowest timeout for each list name.
    public final void buildLists(List<VpsData.Data.NormalServer> list, boolean normal, String selectedName) {
        // An empty list leaves the current lists as they are; a null list throws.
        if (list.isEmpty()) return;
        // A LinkedHashMap keeps names in first-seen order, and a later replacement keeps the
        // name's original position.
        LinkedHashMap<String, VpsData.Data.NormalServer> lhm = new LinkedHashMap<>();
        for (VpsData.Data.NormalServer server : list) {
            if (server == null) continue;
            String name = server.getListName();
            if (name == null) continue;
            // On equal timeouts the earlier server stays; two "Japan" entries with 80 and 50 keep
            // the one with 50.
            if (!lhm.containsKey(name) || lhm.get(name).getTimeout()
                    .intValue() > server.getTimeout().intValue()) {
                lhm.put(name, server);
            }
        }
        if (lhm.isEmpty()) return;
        // A selected name that the new list no longer holds marks nothing.
        if (selectedName != null && !selectedName.isEmpty() && lhm.containsKey(selectedName)) {
            lhm.get(selectedName).setClick(true);
        }
        Collection<VpsData.Data.NormalServer> values = lhm.values();
        String groupName;
        List<VpsData.Data.NormalServer> target;
        if (normal) {
            // The field is replaced with a new list, so code holding the old list sees none of the
            // new entries.
            normalServers = new ArrayList<>(values);
            // The pinned pick, if any, takes index 0 ahead of the per-name entries.
            if (fastServer != null) normalServers.add(0, fastServer);
            groupName = normalGroupName;
            target = normalServers;
        } else {
            fastServers = new ArrayList<>(values);
            if (selectedFast != null) fastServers.add(0, selectedFast);
            groupName = fastGroupName;
            target = fastServers;
        }
        // markSelected flags every entry whose name equals the stored group name, including the
        // pinned one if it carries that name.
        markSelected(groupName, target);
    }

    /**
     * Only sets flags and never clears earlier setClick(true) marks.
     */
    public void markSelected(String name, List<VpsData.Data.NormalServer> list) {
        // A null or empty list or name does nothing.
        if (list == null || list.size() <= 0 || name == null || TextUtils.isEmpty(name)) return;
        for (VpsData.Data.NormalServer server : list) {
            if (name.equals(server.getListName())) {
                server.setClick(true);
            }
        }
    }

    /**
     * notifyListeners passes the status through unchanged.
     */
    public interface ServerListListener {
        void onStatusChanged(int status);
    }
}
