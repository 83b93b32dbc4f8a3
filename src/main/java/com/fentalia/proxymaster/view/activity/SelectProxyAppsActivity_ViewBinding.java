/*
 * Binds SelectProxyAppsActivity's four view fields by ID when ButterKnife.bind runs, including the
 * RecyclerView and the CheckBox the adapter uses, and nulls them on unbind. The target field is
 * cleared first, so a second unbind throws IllegalStateException.
 */
package com.fentalia.proxymaster.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import butterknife.internal.Utils;

public class SelectProxyAppsActivity_ViewBinding implements Unbinder {
    public SelectProxyAppsActivity target;

    public SelectProxyAppsActivity_ViewBinding(SelectProxyAppsActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, if the ID is absent or
        // the view's class differs.
        target.iReturnId = Utils.findRequiredViewAsType(source, R.id.i_return_id, "field 'iReturnId'", ImageView.class);
        target.selectProxyAppRecyclerId = Utils.findRequiredViewAsType(source, R.id.select_proxy_app_recycler_id, "field 'selectProxyAppRecyclerId'", RecyclerView.class);
        target.selectProxyAppsCheckBoxId = Utils.findRequiredViewAsType(source, R.id.select_proxy_apps_checkBox_id, "field 'selectProxyAppsCheckBoxId'", CheckBox.class);
        target.select_proxy_apps_relative1_id = Utils.findRequiredViewAsType(source, R.id.select_proxy_apps_relative1_id, "field 'select_proxy_apps_relative1_id'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        SelectProxyAppsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The adapter created in onCreate is not touched here and survives this call.
        target.iReturnId = null;
        target.selectProxyAppRecyclerId = null;
        target.selectProxyAppsCheckBoxId = null;
        target.select_proxy_apps_relative1_id = null;
    }
}
