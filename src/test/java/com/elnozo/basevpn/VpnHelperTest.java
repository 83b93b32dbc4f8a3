/*
 * Drives VpnHelper end to end under Robolectric. setUp starts the app as the initializer and
 * application do, resets the static ConnectStatus and hosts the services. Bindable services answer
 * bindService with their own binder, while CharonVpnService can only be started. launch runs a
 * suspend call on the main dispatcher and idles the looper in steps, starting each service the
 * code starts. The tests then read the recorded states, the service's engine and scope, the
 * connection records and the foreground notification.
 */
package com.elnozo.basevpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.elnozo.basevpn.base.VPN.VPNState;
import com.elnozo.basevpn.impl.DefaultNotificationFactory;
import com.elnozo.basevpn.startup.VpnInitializer;
import com.elnozo.ikev2.Ikev2;
import com.elnozo.ikev2.logic.CharonVpnService;
import com.elnozo.ikev2.logic.VpnStateService;
import com.elnozo.openvpn.OpenVpn;
import com.elnozo.openvpn.core.OpenVPNService;
import com.fentalia.proxymaster.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.SdkState;
import core.VpnRegistry;
import kind.VpnKind;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import status.ConnectStatus;
import task.ConnectionEntry;
import task.VpnTask;
import vpn.OvpnManager;

/** The VPN layer as the app drives it: VpnHelper, VpnStatusService and the engines, with Robolectric as the system. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by class name, so an Intent's component leads back to the created instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Intents registered for binding, which launch uses to tell a bind apart from a real start.
     */
    private final List<Intent> bindIntents = new ArrayList<>();
    private final List<VPNState> states = new ArrayList<>();
    private VpnHelper helper;

    @Before
    public void setUp() {
        // The app's start: androidx.startup runs VpnInitializer, MyApplication sets the icon and makes the helper.
        Robolectric.setupContentProvider(InitializationProvider.class);
        DefaultNotificationFactory.notificationIcon = R.mipmap.ic_launcher;
        // ConnectStatus is static and outlives a test, so its state and listeners are reset here.
        ConnectStatus.state = VPNState.NOT_CONNECTED;
        ConnectStatus.stateListeners.clear();
        ConnectStatus.stateListeners.add(states::add);
        // Creates the OpenVPN profile, which setKey builds on the first key.
        OvpnManager.setKey("key");
        helper = new VpnHelper(app);
        // The system's part: VPN permission already given, the services to bind and start (and no
        // onServiceDisconnected on unbind, as on Android).
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        host(VpnStatusService.class, new Intent(app, VpnStatusService.class));
        host(OpenVPNService.class, new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE));
        host(VpnStateService.class, new Intent(app, VpnStateService.class));
        // No bind intent: the service is created only and reached through startService.
        host(CharonVpnService.class, null);
    }

    @After
    public void tearDown() {
        // The service lets its engine go, so none of this test's engines reports into the next test
        services.get(VpnStatusService.class.getName()).destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void initializerRegistersBothEnginesAndTheChannel() {
        // androidx.startup runs an initializer once a process; run it again on a fresh registry
        SdkState.INSTANCE.setInitialized(false);
        VpnRegistry.INSTANCE.getFactories().clear();
        // Registers a factory per engine, keyed by its companion; each create makes a new engine
        // of that type.
        new VpnInitializer().create(app);
        assertTrue(VpnRegistry.INSTANCE.getFactories().get(Ikev2.Companion).create() instanceof Ikev2);
        assertTrue(VpnRegistry.INSTANCE.getFactories().get(OpenVpn.Companion).create() instanceof OpenVpn);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification channel is made.
        assertEquals(1, manager.getNotificationChannels().size());
    }

    @Test
    public void connectAndDisconnectReachTheStateListener() {
        connect(task(Ikev2.Companion, "vpn.example"));
        // The listener sees CONNECTING and then CONNECTED, with nothing in between.
        assertEquals(Arrays.asList(VPNState.CONNECTING, VPNState.CONNECTED), states);
        states.clear();
        disconnect();
        // Only the last state is pinned, since the disconnect may pass through others first.
        assertEquals(VPNState.NOT_CONNECTED, states.get(states.size() - 1));
        assertEquals(VPNState.NOT_CONNECTED, helper.getVpnState());
    }

    @Test
    public void destroyedWhileConnectedStopsOnceTheEngineIsDown() {
        connect(task(Ikev2.Companion, "vpn.example"));
        services.get(VpnStatusService.class.getName()).destroy();
        disconnect();
        // Destroyed while connected, the service's executor scope must end up cancelled once the
        // engine is down.
        assertFalse(CoroutineScopeKt.isActive(statusService().executor.getScope()));
    }

    @Test
    public void failedTaskFallsBackToTheNextOne() {
        // The OpenVPN task has an empty address and fails, and the IKEv2 task after it connects.
        connect(task(OpenVpn.Companion, ""), task(Ikev2.Companion, "vpn.example"));
        // A failed task with a successor reports no CONNECT_FAIL.
        assertFalse(states.contains(VPNState.CONNECT_FAIL));
        assertEquals(VPNState.CONNECTED, states.get(states.size() - 1));
        assertSame(Ikev2.Companion, statusService().vpn.getType());
        // One record per attempted task, in order: the failed OpenVPN attempt, then the IKEv2
        // success.
        assertEquals(2, ConnectStatus.connections.size());
        assertFalse(ConnectStatus.connections.get(0).success);
        assertTrue(ConnectStatus.connections.get(1).success);
    }

    @Test
    public void foregroundNotificationShowsTheState() {
        connect(task(OpenVpn.Companion, "vpn.example"));
        // While connected the title shows the connected string; after the disconnect the text
        // shows the not-connected one.
        assertEquals(app.getString(R.string.vpn_connected), notificationText(Notification.EXTRA_TITLE));
        disconnect();
        assertEquals(app.getString(R.string.vpn_not_connected), notificationText(Notification.EXTRA_TEXT));
    }

    @Test
    public void trafficUpdateShowsTotalsAndSpeedsPerDirection() {
        connect(task(OpenVpn.Companion, "vpn.example"));
        // 2048 bytes in and 1024 out since the connect; 4000 in and 2000 out in the last two seconds
        statusService().updateStats(2048, 1024, 4000, 2000);
        // 2048/1024 gives 2.0 kB and 1024 gives 1.0 kB. 4000 bytes over two seconds is 2000 per
        // second, and times 8 that is 16000 bits, so 16.0 kbit/s; 2000 gives 8.0 kbit/s.
        assertEquals("↓2.0 kB 16.0 kbit/s - ↑1.0 kB 8.0 kbit/s", notificationText(Notification.EXTRA_TEXT));
        // The same four figures are also stored in ConnectStatus.
        assertEquals(2048, ConnectStatus.rxBytes);
        assertEquals(1024, ConnectStatus.txBytes);
        assertEquals(4000, ConnectStatus.rxDiff);
        assertEquals(2000, ConnectStatus.txDiff);
        disconnect();
    }

    /**
     * One entry on port "500", a string as ConnectionEntry keeps it.
     */
    private VpnTask task(VpnKind kind, String address) {
        ConnectionEntry entry = new ConnectionEntry();
        entry.setAddress(address);
        entry.setPort("500");
        return new VpnTask(kind, List.of(entry));
    }

    private void connect(VpnTask... tasks) {
        // From Java, the suspend function takes its continuation as an extra last argument.
        launch(cont -> helper.autoConnect(app, Arrays.asList(tasks), cont));
    }

    private void disconnect() {
        launch(helper::disconnect);
    }

    /** Runs a suspend call on the main thread, as ConnectTool does, and lets the system answer it. */
    private void launch(Function1<Continuation<? super kotlin.Unit>, Object> call) {
        // The main dispatcher runs on the main looper, so nothing happens until the loop below
        // idles it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> call.invoke(cont));
        // 50 rounds of 100 ms give up to five seconds of looper time, and each round hands on at
        // most one started service.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedService();
            // Robolectric lists bound services as started too; only startService runs onStartCommand
            if (started != null && bindIntents.stream().noneMatch(started::filterEquals)) services.get(started.getComponent().getClassName()).withIntent(started).startCommand(0, i);
        }
    }

    private <T extends Service> void host(Class<T> type, Intent bindIntent) {
        // Created once up front, so binding and starting reach the same instance.
        ServiceController<T> controller = Robolectric.buildService(type).create();
        services.put(type.getName(), controller);
        if (bindIntent != null) {
            bindIntents.add(bindIntent);
            // Registers the service's own onBind result as what bindService returns for this
            // intent.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    bindIntent, new ComponentName(app, type), controller.get().onBind(bindIntent));
        }
    }

    private VpnStatusService statusService() {
        return (VpnStatusService) services.get(VpnStatusService.class.getName()).get();
    }

    private String notificationText(String key) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Reads an extra of notification 876 from the shadow NotificationManager; String.valueOf
        // turns a missing extra into "null" instead of throwing.
        return String.valueOf(shadowOf(manager).getNotification(876).extras.getCharSequence(key));
    }
}
