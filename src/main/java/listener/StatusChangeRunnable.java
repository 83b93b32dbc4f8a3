/*
 * Always stops the refresh spinner and icon animation, then on code 1 swaps the adapter's list and
 * lets DiffUtil apply the change.
 */
package listener;

import androidx.recyclerview.widget.DiffUtil;

import com.fentalia.proxymaster.view.activity.ServerListActivity;

import app.net.ServerListManager;
import app.proxy.ui.ServerListAdapter;

/**
 * Ends a server-list refresh on the UI thread. Code 1 (new servers) gives the adapter the manager's
 * new list; on code 0 (failure) the old list stays.
 */
public class StatusChangeRunnable implements Runnable {
    public final ServerListActivity activity;
    public final int code;

    public StatusChangeRunnable(ServerListActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(false);
        activity.iRefreshId.clearAnimation();
        // Enabled again so another refresh can start once this one has ended.
        activity.iRefreshId.setEnabled(true);
        if (code == 1) {
            ServerListAdapter adapter = activity.serverAdapter;
            adapter.servers = ServerListManager.INSTANCE.normalServers;
            // calculateDiff runs here on the UI thread, after servers is set and before
            // displayedServers is, so the callback sees the old displayed list next to the new
            // one.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(adapter.diffCallback);
            adapter.displayedServers = adapter.servers;
            diff.dispatchUpdatesTo(adapter);
        }
    }
}
