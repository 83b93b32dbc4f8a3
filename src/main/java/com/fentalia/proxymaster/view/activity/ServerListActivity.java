/*
 * Shows the servers held by the shared ServerListManager in a RecyclerView and listens to that
 * manager from onCreate until onDestroy. Each status code it receives goes to a
 * StatusChangeRunnable on the UI thread. A refresh first clears the swipe indicator. If the VPN is
 * active, the user must confirm a disconnect, and then requestWhenInactive polls until the VPN is
 * down before requesting servers; otherwise the request is made at once. On both request paths the
 * indicator and the spinning icon come on and the icon is disabled.
 */
package com.fentalia.proxymaster.view.activity;

import app.dialog.ConfirmDialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.ad.AdGroupUtils;
import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.VpsData;
import com.fentalia.proxymaster.util.ConnectTool;

import app.listeners.ActivityClickListener2;
import app.listeners.NavigationClickListener;
import app.listeners.ServerListRefreshListener;
import listener.StatusChangeRunnable;
import app.net.AppConfig;
import app.net.ServerListManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Objects;

import app.net.VpnUtils;

import app.proxy.ui.ServerListAdapter;

public class ServerListActivity extends AppCompatActivity implements ServerListManager.ServerListListener {

    @BindView(R.id.i_refresh_id) public @SuppressLint("NonConstantResourceId") ImageView iRefreshId;
    @BindView(R.id.i_return_id) public @SuppressLint("NonConstantResourceId") ImageView iReturnId;
    @BindView(R.id.server_list_recycler_id) public @SuppressLint("NonConstantResourceId") RecyclerView serverListRecyclerId;
    @BindView(R.id.relative_id) public @SuppressLint("NonConstantResourceId") RelativeLayout relativeId;
    @BindView(R.id.swipeRefresh) public @SuppressLint("NonConstantResourceId") SwipeRefreshLayout swipeRefresh;
    public Unbinder binding;
    public ServerListAdapter serverAdapter;
    public Animation refreshAnimation;

    @Override
    public void onBackPressed() {
        // The back press closes the screen; the "tagBack" ad shows only when back switch 3 is on.
        getOnBackPressedDispatcher().onBackPressed();
        if (AppConfig.instance.getBackSwitch(3)) {
            AdGroupUtils.INSTANCE.showAd("tagBack", this);
        }
    }

    /**
     * ResourceType is suppressed because the refresh animation below is loaded through an
     * R.drawable id.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_list);
        binding = ButterKnife.bind(this);

        VpnUtils.applyStatusBarPadding(this, relativeId);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Content is laid out behind the transparent status bar; the status-bar padding put on
        // relativeId above keeps the header clear of it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        swipeRefresh.setOnRefreshListener(new ServerListRefreshListener(this));
        refreshAnimation = AnimationUtils.loadAnimation(this, R.drawable.loading_anim);
        // Infinite repeat keeps the icon spinning until its animation is cleared elsewhere.
        refreshAnimation.setRepeatCount(Animation.INFINITE);
        refreshAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iRefreshId.setOnClickListener(new ActivityClickListener2(this));
        iReturnId.setOnClickListener(new NavigationClickListener(this));
        ServerListManager manager = ServerListManager.INSTANCE;
        List<VpsData.Data.NormalServer> normalServers = manager.normalServers;
        // The adapter is handed the manager's normalServers list object, not a list built here.
        serverAdapter = new ServerListAdapter(normalServers, this, true);
        serverListRecyclerId.setAdapter(serverAdapter);
        // Registration must stay paired with the removal in onDestroy, or the singleton manager
        // keeps calling back into a destroyed activity.
        manager.listeners.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null, so no view may be touched after this
        // point.
        binding.unbind();
        ServerListManager manager = ServerListManager.INSTANCE;
        try {
            manager.listeners.remove(this);
        } catch (Exception ignored) {
            // failures while unregistering are ignored
        }
    }

    /**
     * The swipe indicator is switched off first so nothing spins while the confirm dialog waits;
     * it is switched back on only on the paths that actually request servers.
     */
    public final void refreshServers() {
        swipeRefresh.setRefreshing(false);

        if (MyApplication.instance.vpnHelper.isVpnActive()) {
            // Only confirming starts a request; otherwise the indicator stays off and the refresh
            // icon stays enabled.
            new ConfirmDialog(this, "dis") {
                @Override
                public void onConfirm() {
                    dismiss();
                    // The request goes through requestWhenInactive rather than straight to the
                    // manager, which covers the VPN still reporting active right after this call.
                    ConnectTool.INSTANCE.disconnect();
                    swipeRefresh.setRefreshing(true);
                    // the servers are requested once the VPN is no longer active
                    requestWhenInactive.run();
                    iRefreshId.startAnimation(refreshAnimation);
                    // Disabling the icon blocks repeated taps from starting overlapping requests.
                    iRefreshId.setEnabled(false);
                }
            }.show();
        } else {
            swipeRefresh.setRefreshing(true);
            iRefreshId.startAnimation(refreshAnimation);
            ServerListManager.INSTANCE.requestServers();
            iRefreshId.setEnabled(false);
        }
    }

    /**
     * Requests the servers once the VPN is no longer active, checking again every 100 ms without
     * blocking the UI thread.
     */
    public final Runnable requestWhenInactive = new Runnable() {
        @Override
        public void run() {
            if (MyApplication.instance.vpnHelper.isVpnActive()) {
                // this is the Runnable itself, re-posted on the decor view, so polling goes on for
                // as long as the VPN reports active.
                getWindow().getDecorView().postDelayed(this, 100);
            } else {
                ServerListManager.INSTANCE.requestServers();
            }
        }
    };

    @Override
    public void onStatusChanged(int code) {
        // runOnUiThread runs the handler at once when already on the main thread and posts it
        // otherwise, so the manager may call from any thread.
        runOnUiThread(new StatusChangeRunnable(this, code));
    }
}
