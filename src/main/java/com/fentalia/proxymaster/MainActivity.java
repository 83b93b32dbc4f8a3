/*
 * Home screen of a VPN client: the user picks a server and taps to connect or disconnect, and the
 * screen mirrors connection state into animations, status text and an elapsed-time clock. A tap in
 * toggleConnect queues a Connect action on ConnectTool, and progress comes back asynchronously
 * through onStateChanged, which starts the usage timer and reports results to the backend. The
 * connection clock and ConnectReportActivity start only when the success animation finishes. The
 * fields vpnState, selectedServer, resumed and timerStarted are shared by these callbacks.
 * Listeners registered in onCreate are removed in onDestroy, and onResume replays the last state.
 */
package com.fentalia.proxymaster;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import adsdk.BannerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fentalia.proxymaster.ad.AdGroupUtils;
import com.fentalia.proxymaster.data.AppDataBean;
import com.fentalia.proxymaster.data.VpsData;
import com.fentalia.proxymaster.util.ConnectTool;
import com.fentalia.proxymaster.view.activity.ConnectReportActivity;
import com.fentalia.proxymaster.view.activity.OffConnectReportActivity;
import com.elnozo.basevpn.base.VPN;
import com.elnozo.ikev2.Ikev2;

import app.net.ApiClient;
import app.net.AppConfig;
import app.net.PrefStore;
import app.net.ServerListManager;
import app.net.VpnUtils;

import dialog.NotAvailableDialog;

import event.AdResultEvent;

import home.ConnectClickListener;
import home.ElapsedTask;
import home.OpenPageListener;
import home.ServerClickListener;
import home.ToggleMenuListener;
import home.UsageTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import status.ConnectStatus;

public class MainActivity extends AppCompatActivity implements VPN.TrafficListener, VPN.VpnStateListener, ServerListManager.ServerListListener, Observer {

    @BindView(R.id.left_linear1_id)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout leftLinear1Id;
    @BindView(R.id.left_linear2_id)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout leftLinear2Id;
    @BindView(R.id.left_linear3_id)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout leftLinear3Id;
    @BindView(R.id.left_linear4_id)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout leftLinear4Id;
    @BindView(R.id.left_linear5_id)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout leftLinear5Id;
    @BindView(R.id.left_linear6_id)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout leftLinear6Id;
    @BindView(R.id.ip_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView ipId;
    @BindView(R.id.view_id)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout view_id;
    @BindView(R.id.relative2_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relative2Id;
    @BindView(R.id.relative1_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relative1Id;
    @BindView(R.id.faq_id)
    @SuppressLint("NonConstantResourceId")
    public ImageView faqId;
    @BindView(R.id.connect_image)
    @SuppressLint("NonConstantResourceId")
    public SimpleDraweeView connectImage;
    @BindView(R.id.connect_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView connectTextId;
    @BindView(R.id.no_connect_text_id)
    @SuppressLint("NonConstantResourceId")
    public TextView noConnectTextId;
    @BindView(R.id.connecting_image)
    @SuppressLint("NonConstantResourceId")
    public LottieAnimationView connectingImage;  // connecting 过程的动画
    @BindView(R.id.connect1_image)
    @SuppressLint("NonConstantResourceId")
    public LottieAnimationView connect1Image;   //connect 成功的 动画
    @BindView(R.id.relative_left_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relativeLeftId;  // 左侧菜单
    @BindView(R.id.relative_menu_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relativeMenuId; // 菜单
    @BindView(R.id.server_list_id)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout serverListId;  // 选择节点item
    @BindView(R.id.start_connect_time)
    @SuppressLint("NonConstantResourceId")
    public TextView startConnectTime; //时分秒
    @BindView(R.id.change_serve_id)
    @SuppressLint("NonConstantResourceId")
    public TextView changeServeId; // 选择节点 文字区域
    @BindView(R.id.xxx_VPN_id)
    @SuppressLint("NonConstantResourceId")
    public TextView xxxVPNId;
    public Unbinder unbinder;  // 用给butterknife
    /**
     * Set by each onStateChanged call; onCreate replays ConnectStatus.state, so it is set early.
     * It is compared by identity in toggleConnect, where null falls through to connecting.
     */
    public VPN.VPNState vpnState;  // vpn连接状态

    public DrawerLayout drawerLayout;  // 左侧侧滑窗
    /**
     * Replaced with a new Timer on every CONNECTED state, because a cancelled Timer cannot be
     * scheduled again.
     */
    public Timer usageTimer;  // 定时任务
    public VpsData.Data.NormalServer selectedServer;  // 选择的节点
    /**
     * Drives the on-screen clock through ElapsedTask. It is null whenever resetConnectionViews has
     * stopped it.
     */
    public Timer connectTimer;
    public int elapsedSeconds = 0;  // 连接成功后显示的时间(秒)
    public boolean connectedFlag = true;
    /**
     * Gates resetConnectionViews and the opening of ConnectReportActivity, so no view reset or
     * screen launch happens while paused.
     */
    public boolean resumed = false;   //是否在前台，页面的 onResume 是否已经走了
    /**
     * Prevents a second clock timer when the success animation ends again; only
     * resetConnectionViews clears it.
     */
    public boolean timerStarted = false; //  定时任务是否执行

    /**
     * 消息处理，显示连接时间
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper()) {

        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Each message with what 1 adds one second and redraws the clock.
                if (msg.what == 1) {
                    elapsedSeconds += 1;
                    // Hours are not wrapped. Example: 3725 s gives hours 1, minutes 62 reduced to
                    // 2, and seconds 5, which prints "01:02:05".
                    int hours = elapsedSeconds / 3600;
                    int minutes = elapsedSeconds / 60;
                    if (minutes >= 60) {
                        minutes = minutes % 60;
                    }
                    int seconds = elapsedSeconds % 60;
                    startConnectTime.setText(String.format("%1$02d:%2$02d:%3$02d", hours, minutes, seconds));
                }
            } catch (Exception e) {
                // Failures while updating the view are logged and the tick is dropped.
                e.printStackTrace();
            }
        }
    };

    // 开始连接
    public void startConnect(View view) {
        // Click entry point; the view argument is ignored.
        toggleConnect();
    }

    //开启服务连接新的节点
    public final void toggleConnect() {
        // AppConfig.instance.host must be non-null here, because it is lowercased.
        String host = AppConfig.instance.host;
        // The ROOT-locale lowercase makes "CN" match too. The region check runs before any connect
        // or disconnect.
        if ("cn".equals(host.toLowerCase(Locale.ROOT))) {   //不可用地区
            new NotAvailableDialog(this).show();
            return;
        }
        // A user disconnect passes false to resetConnectionViews, so OffConnectReportActivity
        // opens if the screen is resumed.
        if (VPN.VPNState.CONNECTED == this.vpnState) {   // 已链接 点击断开链接
            ConnectTool.INSTANCE.disconnect();
            cancelUsageTimer();
            resetConnectionViews(false);
            return;
        } else if (VPN.VPNState.CONNECTING == vpnState) {  // 链接中点击 断开
            ConnectTool.INSTANCE.disconnect();
            cancelUsageTimer();
            return;
        }

        // Any other state, including a null vpnState, starts a connection to the selected server.
        if (selectedServer != null) {
            // Clears the shared attempt list so reportStatus only sees attempts from this
            // connection.
            ConnectStatus.connections.clear();  // 清空上次的链接记录
            VpsData.Data.NormalServer server = selectedServer;
            ConnectTool.INSTANCE.setAppContext(this);
            ConnectTool.INSTANCE.setNormalServer(server);
            // Only queues the request; ConnectTool performs it, and results arrive later through
            // onStateChanged.
            ConnectTool.actions.offer(ConnectTool.Action.Connect);    // 发送开始链接的指令
            connect1Image.setVisibility(View.VISIBLE);
            noConnectTextId.setVisibility(View.VISIBLE);
            connectTextId.setVisibility(View.GONE);
            // The connecting animation is shown alongside the status label, and the idle connect
            // text is hidden.
            connectingImage.setVisibility(View.VISIBLE);
            connect1Image.setVisibility(View.GONE);
        } else {
            Toast.makeText(MainActivity.this, "No Server!!!", Toast.LENGTH_SHORT).show();
        }
    }

    // 取消timer
    public final void cancelUsageTimer() {
        // The timer is cancelled but not nulled; onStateChanged replaces it on the next connect.
        if (usageTimer != null) {
            usageTimer.cancel();
        }
    }

    /**
     * 重置ui状态
     */
    public final void resetConnectionViews(boolean skipReport) {
        // While paused, nothing is reset, not even the clock. onResume replays the state, which
        // runs this again for states 2 and 4.
        if (!resumed) {
            return;
        }

        try {
            connect1Image.setVisibility(View.GONE);
            noConnectTextId.setVisibility(View.GONE);
            startConnectTime.setVisibility(View.GONE);
            // Cancelling triggers the listener's onAnimationCancel, which restores the minimum
            // progress to 0 so the next connect plays from the start.
            connectingImage.cancelAnimation();  //停止动画
            connectingImage.setVisibility(View.VISIBLE);
            connectingImage.setProgress(0);
            connectTextId.setVisibility(View.VISIBLE);
            // Stops and nulls the clock and clears timerStarted so the next success starts a fresh
            // clock. Queued what-1 messages are removed so a late tick cannot bump the reset
            // counter.
            if (connectTimer != null) {
                connectTimer.cancel();
                connectTimer.purge();
                connectTimer = null;
                timerStarted = false;
                timerHandler.removeMessages(1);
            }
            elapsedSeconds = 0;
            startConnectTime.setText(getString(R.string.start_time));
            // Only the user disconnect in toggleConnect passes false; the state callbacks pass
            // true, so they never open the report screen.
            if (skipReport) {
                return;
            }
            openOffConnectReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报链接状态
    public final void reportStatus() {
        // Without a selected server, nothing is reported.
        if (selectedServer == null) return;

        Map<String, Object> params = ApiClient.collectDeviceInfo();
        // Works on a copy of the shared list so later changes to ConnectStatus.connections don't
        // affect this pass.
        List<VPN.ConnectionInfo> connections = new ArrayList<>(ConnectStatus.connections);
        //同一端口和地址只保留最后一条结果
        if (connections.size() > 0) {
            Map<String, VPN.ConnectionInfo> map = new HashMap<>();  // 对全部链接做map
            for (VPN.ConnectionInfo connection : connections) {
                // Entries are keyed by port + server, so a later attempt for the same pair
                // replaces an earlier one. The resulting list order follows HashMap order, not
                // attempt order.
                map.put(connection.port + connection.server, connection);
            }
            connections = new ArrayList<>(map.values());
        }

        JsonObject statusInfo = new JsonObject();
        statusInfo.addProperty("model", "0");
        statusInfo.addProperty("serverTag", selectedServer.getTag());
        statusInfo.addProperty("country", selectedServer.getCountry());
        statusInfo.addProperty("delay", selectedServer.getTimeout());
        statusInfo.addProperty("address", selectedServer.getAddress());
        if (!connections.isEmpty()) {
            JsonArray linkInfo = new JsonArray();
            for (final VPN.ConnectionInfo connection : connections) {
                JsonObject holder = new JsonObject();
                holder.addProperty("port", connection.port);
                // A non-positive time is reported as 0.
                holder.addProperty("duration", connection.time > 0 ? connection.time : 0);
                final int code = connection.success ? 0 : 1; //0:成功 1:失败
                holder.addProperty("code", code);
                int type;
                // Type 3 when the connection type equals Ikev2.Companion; otherwise 1 for UDP and
                // 2 for non-UDP.
                if (connection.type.equals(Ikev2.Companion)) {
                    type = 3;
                } else {
                    type = (connection.useUdp ? 1 : 2);
                }
                holder.addProperty("type", type);
                linkInfo.add(holder);
            }
            // When there are no attempts, linkInfo is left out entirely.
            statusInfo.add("linkInfo", linkInfo);
        }
        params.put("userWhile", AppConfig.instance.ip);
        params.put("statusInfo", statusInfo);

        // Sent asynchronously with Retrofit enqueue; the response code and failure message are
        // read but not acted on, and nothing is retried.
        Call<Object> call = ApiClient.getInstance().api.uploadStatus(params, "com.test.cn");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                int code = response.code();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * 状态监听
     */
    @Override
    public void onStatusChanged(int newStatus) {
        // The listeners are told on the fetch's thread; the views change on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters on the main thread and returns, so the body below only ever runs there.
            runOnUiThread(() -> onStatusChanged(newStatus));
            return;
        }
        // Only status 1 acts. It switches to the fast server when nothing is selected, or when the
        // current pick is the "Fast Server" entry and the VPN isn't active, so a live connection's
        // server is not swapped.
        if (newStatus == 1) {
            if (selectedServer == null || ("Fast Server".equals(selectedServer.getListName()) && !vpnState.isActive())) {
                applyServer(ServerListManager.INSTANCE.fastServer);
                selectedServer.getTag();
            }
        }
    }

    @Override   // 状态改变
    public void onStateChanged(VPN.VPNState state) {
        // The switch runs even when the state is unchanged, so replays from onCreate and onResume
        // redo the work for that state.
        if (state != vpnState) {
            vpnState = state;
        }
        String status;
        // The cases depend on the declaration order of the VPNState enum; reordering the enum
        // changes which branch each state takes.
        switch (state.ordinal()) {
            case 0:     // 连接成功
                cancelUsageTimer();  // onResume replays CONNECTED: one usage timer at a time
                usageTimer = new Timer(true); //定时器
                AppConfig config = AppConfig.instance;
                long period;
                try {
                    AppDataBean.Data data = config.data;
                    // useMinute is in minutes; for example 10 gives 600000 ms. Without config, or
                    // on error, the period is 300000 ms (5 minutes).
                    if (data != null && data.getUseMinute() != null) {
                        period = config.data.getUseMinute() * 60 * 1000L;
                    } else {
                        period = 300000L;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    period = 300000L;
                }
                // First runs after one full period, then repeats every period on a daemon thread.
                usageTimer.schedule(new UsageTask(this), period, period);  //定时任务

                status = getString(R.string.connected);   // 状态设置为链接成功
                if (connectingImage != null) {
                    // Dropping the infinite repeat lets the current loop finish, and its end
                    // listener swaps in the success animation.
                    connectingImage.setRepeatCount(0);
                }
                try {
                    // A reporting failure is swallowed so the status text below still updates.
                    reportStatus();   // 链接状态告诉后台
                } catch (Exception ignored) {
                }
                break;
            case 1:// 链接中
                status = getString(R.string.connecting);
                connectedFlag = false;
                // Repeated CONNECTING callbacks don't restart a loop that is already running.
                if (connectingImage != null && !connectingImage.isAnimating()) {  // 没动画就启动动画
                    connectingImage.setRepeatCount(ValueAnimator.INFINITE);
                    connectingImage.playAnimation();
                }
                break;
            case 2:
                status = getString(R.string.disconnected); // ui 显示
                connectedFlag = true;
                // Resets without opening the report screen, then reports the attempts. State 4
                // resets the same way but does not report.
                resetConnectionViews(true);   // 重置状态，关闭动画
                try {
                    reportStatus();   // 链接状态告诉后台
                } catch (Exception ignored) {
                }
                break;
            case 3:  // 断开链接中
                status = getString(R.string.disconnecting);
                break;
            case 4:
                status = getString(R.string.disconnected);
                connectedFlag = true;
                resetConnectionViews(true);   // 重置状态，关闭动画
                break;
            default:
                status = getString(R.string.disconnected);
                break;
        }
        // Both labels get the same text; which one is visible is decided by toggleConnect and
        // resetConnectionViews.
        if (noConnectTextId != null && !TextUtils.isEmpty(status)) {
            noConnectTextId.setText(status);
        }
        if (connectTextId != null && !TextUtils.isEmpty(status)) {
            connectTextId.setText(status);
        }
    }

    @Override
    public void onTrafficUpdate(long bytesIn, long bytesOut, long diffIn, long diffOut) {
    }

    @Override
    public void onBackPressed() {

        // An open drawer is closed first and consumes the back press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
            return;
        }
        try {
            // Otherwise the home screen is shown instead of finishing, so this activity and its
            // registered listeners stay alive.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Exception e) {
            ErrorLog.report();
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();
        Window window = getWindow();
        // Content is drawn behind the transparent status bar.
        window.getDecorView().setSystemUiVisibility(  //占满全屏
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);  //状态栏颜色

        unbinder = ButterKnife.bind(this);

        // Because the layout extends under the status bar, the menu is pushed down by the status
        // bar height plus 15.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) relativeMenuId.getLayoutParams();
        int statusBarHeight = VpnUtils.getStatusBarHeight(this);
        layoutParams.setMargins(0, statusBarHeight + 15, 0, 0);
        relativeMenuId.setLayoutParams(layoutParams);

        connect1Image.setVisibility(View.GONE);  // 设置 连接成功动画
        noConnectTextId.setVisibility(View.GONE); // 未连接 文字
        startConnectTime.setVisibility(View.GONE);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Forces a disconnected start regardless of any earlier session.
        ConnectTool.INSTANCE.disconnect();   // 开始前 断开 vpn链接

        AppDataBean.Data appConfig = AppConfig.instance.data;
        if (appConfig != null) {
            // The update dialog needs both tags, and the version must fall inside the inclusive
            // range; for example, start 10, end 12 and version 11 shows it.
            if (appConfig.getUpdateDialog() != null && appConfig.getUpdateDialog().getStartTag() != null && appConfig.getUpdateDialog().getEndTag() != null) {
                int currVersion = ApiClient.getAppVersionCode();
                if (currVersion <= appConfig.getUpdateDialog().getEndTag() && currVersion >= appConfig.getUpdateDialog().getStartTag()) {
                    if (appConfig.getUpdateDialog().getCanClose()) {  // 可以关闭更新
                        AppConfig.instance.showUpdateDialog(this, appConfig.getUpdateDialog());
                    } else {
                        PrefStore prefStore = PrefStore.instance;
                        // With the default 0, last minus today's start is negative, so the dialog
                        // shows. It stays hidden only while keyLocalUpdate holds a time at or
                        // after today's start.
                        long last = prefStore.prefs.getLong("keyLocalUpdate", 0);
                        long current = VpnUtils.getTodayStartMillis();
                        long time = last - current;
                        if (time < 0) {  // 不能关闭更新
                            AppConfig.instance.showUpdateDialog(this, appConfig.getUpdateDialog());
                        }
                    }
                }
            }
        }

        // Each listener class takes an index that selects its action, so one class serves several
        // views.
        faqId.setOnClickListener(new ToggleMenuListener(this, 0));
        serverListId.setOnClickListener(new ServerClickListener(this, 0));
        leftLinear3Id.setOnClickListener(new OpenPageListener(this, 0));
        leftLinear2Id.setOnClickListener(new ToggleMenuListener(this, 1));
        leftLinear4Id.setOnClickListener(new ConnectClickListener(this, 1));
        leftLinear6Id.setOnClickListener(new ServerClickListener(this, 1));
        leftLinear5Id.setOnClickListener(new OpenPageListener(this, 1));
        ipId.setOnClickListener(new ToggleMenuListener(this, 2));

        // Animates ad views as they are added to view_id.
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.APPEARING);
        view_id.setLayoutTransition(transition);

        relativeMenuId.setOnClickListener(new ConnectClickListener(this, 2));
        leftLinear1Id.setOnClickListener(new ServerClickListener(this, 2));

        // Loops after the first start at 40% progress; a cancel restores 0. The end arrives only
        // after CONNECTED sets repeatCount to 0, and it hands over to the success animation.
        connectingImage.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                connectingImage.setVisibility(View.GONE);
                connect1Image.setVisibility(View.VISIBLE);
                connect1Image.playAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

                connectingImage.setMinProgress(0.4f);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                connectingImage.setMinProgress(0f);
            }

        });
        // 动画结束，连接成功
        connect1Image.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The clock fades in over 500 ms.
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setDuration(500);
                animationSet.addAnimation(fadeInAnimation);
                startConnectTime.startAnimation(animationSet);
                startConnectTime.setVisibility(View.VISIBLE);
                if (!timerStarted) {  //没开定时任务就开，一秒显示个时间
                    connectTimer = new Timer(true);
                    ElapsedTask task = new ElapsedTask(MainActivity.this);
                    timerStarted = true;
                    // First tick after 1 s, then one every second.
                    connectTimer.schedule(task, 1000, 1000);
                }
                connectedFlag = true;
                // Setting adsEnabled makes onResume show the "start" ad when the user comes back
                // from the report screen.
                if (resumed) {   // 打开连接成功时的窗口
                    AdGroupUtils.adsEnabled = true;
                    Intent intent1 = new Intent(MainActivity.this, ConnectReportActivity.class);
                    VpsData.Data.NormalServer currentNode = selectedServer;
                    if (currentNode != null) {
                        intent1.putExtra("name", currentNode.getCountryFull());
                        intent1.putExtra("icon", currentNode.getCountry());
                        intent1.putExtra("name2", currentNode.getListName());
                    }
                    startActivity(intent1);
                }
                connectedFlag = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        noConnectTextId.setOnClickListener(new ConnectClickListener(this, 0));

        // 注册vpn 状态和流量监听
        ConnectStatus.stateListeners.add(this);
        onStateChanged(ConnectStatus.state);
        ConnectStatus.trafficListeners.add(this);

        ServerListManager serverListManager = ServerListManager.INSTANCE;
        serverListManager.listeners.add(this);
        // Starts with the fast server; a null value leaves the selection empty until
        // onStatusChanged fills it.
        applyServer(serverListManager.fastServer);

        // Ad results for "home" arrive through update.
        AdGroupUtils.INSTANCE.addObserver("home", this);
    }

    /**
     * 应用服务器
     * @param server
     */
    public final void applyServer(VpsData.Data.NormalServer server) {
        // A null server is ignored and the previous selection is kept; onResume relies on this
        // when there is no pending tag.
        if (server != null) {
            changeServeId.setText(server.getListName());
            VpnUtils.loadFlag(connectImage, server.getCountry());
            selectedServer = server;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses each registration made in onCreate and stops both timers so their tasks no
        // longer reach this activity.
        AdGroupUtils.INSTANCE.removeObserver("home", this);
        unbinder.unbind();
        cancelUsageTimer();  // 链接过程中
        if (connectTimer != null) {
            connectTimer.cancel();  // the connection clock
        }
        ConnectStatus.stateListeners.remove(this);
        ConnectStatus.trafficListeners.remove(this);
        ServerListManager serverListManager = ServerListManager.INSTANCE;
        try {
            serverListManager.listeners.remove(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        AdGroupUtils adGroup = AdGroupUtils.INSTANCE;
        // The flag is consumed once, so the "start" ad shows once per report-screen visit.
        if (AdGroupUtils.adsEnabled) {
            AdGroupUtils.adsEnabled = false;
            adGroup.showAd("start", this);
        }
        VpsData.Data.NormalServer selected = null;
        VPN.VPNState state = this.vpnState;
        try {
            ServerListManager serverList = ServerListManager.INSTANCE;
            List<VpsData.Data.NormalServer> servers;
            // While loading, the normal server list is searched; otherwise the fast list.
            // pendingTag is cleared after one lookup.
            if (serverList.loading) {
                servers = serverList.serverData.getNormalServer();   // 一般节点
            } else {
                servers = serverList.serverData.getFastServers();   // 快速节点
            }
            if (serverList.pendingTag != null && !TextUtils.isEmpty(serverList.pendingTag)) {
                selected = serverList.pickServer(servers, serverList.pendingTag, true);
                serverList.pendingTag = null;
            }
        } catch (Exception ignored) {
        }
        applyServer(selected);
        // Replays the last state so views catch up on changes skipped while paused.
        onStateChanged(state);
        if (selected != null) {
            // A resolved pending server is acted on immediately; if the VPN is CONNECTED,
            // toggleConnect disconnects instead of connecting.
            toggleConnect();   //开启服务连接新的节点
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; a banner already present is kept.
        showAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A connection still in progress is dropped when the screen stops being visible, while an
        // established one keeps running.
        if (this.vpnState == VPN.VPNState.CONNECTING) {
            ConnectTool.INSTANCE.disconnect();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof AdResultEvent) {
            // Only type 1 results fill the container, and only when it is empty.
            if (((AdResultEvent) arg).type == 1) {
                if (view_id != null && view_id.getChildCount() == 0) {
                    showAd();
                }
            }
        }
    }

    /**
     * 显示广告
     */
    public final void showAd() {
        // A child that isn't a BannerView is cleared before a new ad is requested; an existing
        // banner ends the call.
        if (view_id.getChildCount() > 0) {
            View view = view_id.getChildAt(0);
            if (!(view instanceof BannerView)) {
                view_id.removeAllViews();
            } else {
                return;
            }
        }
        AdGroupUtils.INSTANCE.showAdInto("home", view_id, this);   // 展示广告
    }

    /**
     * 打开连接断开页面
     */
    public final void openOffConnectReport() {
        // Sets adsEnabled so that returning here shows the "start" ad. The extras use the same
        // keys as ConnectReportActivity.
        AdGroupUtils.adsEnabled = true;
        Intent intent1 = new Intent(this, OffConnectReportActivity.class);
        VpsData.Data.NormalServer currentNode = this.selectedServer;
        if (currentNode != null) {
            intent1.putExtra("name", currentNode.getCountryFull());
            intent1.putExtra("icon", currentNode.getCountry());
            intent1.putExtra("name2", currentNode.getListName());
        }
        startActivity(intent1);
    }
}
