/*
 * Connects a swipe-to-refresh gesture on the server list to ServerListActivity.refreshServers, the
 * same call made by ActivityClickListener2's refresh button.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentalia.proxymaster.view.activity.ServerListActivity;

public final class ServerListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final ServerListActivity activity;

   public ServerListRefreshListener(ServerListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      this.activity.refreshServers();
   }
}
