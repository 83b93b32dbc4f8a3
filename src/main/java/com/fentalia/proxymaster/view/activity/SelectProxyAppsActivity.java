/*
 * Shows a RecyclerView backed by ProxyAppsAdapter, which is also given the checkbox. When the
 * activity is destroyed, it saves the adapter's selected packages through
 * ProxyAppPrefs.saveProxyApps. Selections are therefore stored once, on destroy, not as each item
 * changes.
 */
package com.fentalia.proxymaster.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalia.proxymaster.R;

import app.proxy.ui.ProxyAppsAdapter;
import app.listeners.DialogClickListener;
import app.net.VpnUtils;
import prefs.ProxyAppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class SelectProxyAppsActivity extends AppCompatActivity {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.i_return_id)
    public ImageView iReturnId;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.select_proxy_app_recycler_id)
    public RecyclerView selectProxyAppRecyclerId;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.select_proxy_apps_checkBox_id)
    public CheckBox selectProxyAppsCheckBoxId;
    @BindView(R.id.select_proxy_apps_relative1_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout select_proxy_apps_relative1_id;          //统一返回id，用于修改返回位置

    public Unbinder unbinder;

    public ProxyAppsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_proxy_apps);

        Objects.requireNonNull(getSupportActionBar()).hide();

        //透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Binding comes after the window setup, which touches no bound field. It must still come
        // before the padding and adapter lines below.
        unbinder = ButterKnife.bind(this);

        VpnUtils.applyStatusBarPadding(this, select_proxy_apps_relative1_id);

        // The adapter gets the checkbox directly, so the checkbox's behaviour is handled there
        // rather than in this activity.
        adapter = new ProxyAppsAdapter(this, selectProxyAppsCheckBoxId);
        selectProxyAppRecyclerId.setAdapter(adapter);

        iReturnId.setOnClickListener(new DialogClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        adapter.getSelectedPackages();
        // adapter is an ordinary field, not a bound view, so the unbind above leaves it usable.
        // The saved set is whatever is selected at destroy time.
        ProxyAppPrefs.saveProxyApps(this, adapter.getSelectedPackages());
    }



}
