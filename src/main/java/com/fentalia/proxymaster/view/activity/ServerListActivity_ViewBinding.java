/*
 * ButterKnife binding for ServerListActivity: the constructor looks up each view by id inside
 * source and stores it in the matching activity field, with findRequiredViewAsType failing when a
 * view is missing or of the wrong type, and unbind later drops those references.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class ServerListActivity_ViewBinding implements Unbinder {
    public ServerListActivity target;

    public ServerListActivity_ViewBinding(ServerListActivity target, View source) {
        this.target = target;
        target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.iRefreshId = Utils.findRequiredViewAsType(source, R.id.i_refresh_id, "field 'iRefreshId'", ImageView.class);
        target.serverListRecyclerId = Utils.findRequiredViewAsType(source, R.id.server_list_recycler_id, "field 'serverListRecyclerId'", RecyclerView.class);
        target.relativeId = Utils.findRequiredViewAsType(source, R.id.relative_id, "field 'relativeId'", RelativeLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServerListActivity target = this.target;
        // A second unbind call throws, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so later use of them
        // fails with a NullPointerException.
        target.iReturnId = null;
        target.iRefreshId = null;
        target.serverListRecyclerId = null;
        target.relativeId = null;
        target.swipeRefresh = null;
    }
}
