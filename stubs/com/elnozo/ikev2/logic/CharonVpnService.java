// Stand-in for strongSwan's CharonVpnService: tries the IKEv2 profiles of ProfileQueue in turn and reports to VpnStateService; no IKE daemon runs and no tunnel is built.
package com.elnozo.ikev2.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;
import android.text.TextUtils;

import com.elnozo.ikev2.data.VpnProfile;
import com.elnozo.ikev2.logic.VpnStateService.ErrorState;
import com.elnozo.ikev2.logic.VpnStateService.State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import profiles.ProfileQueue;

public class CharonVpnService extends VpnService implements ServiceConnection {
    public static final String DISCONNECT_ACTION = "com.module.android.CharonVpnService.DISCONNECT";

    private VpnStateService stateService;
    private final List<Intent> pending = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, VpnStateService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        stateService = ((VpnStateService.VpnBinder) binder).getService();
        for (Intent intent : pending) handle(intent);
        pending.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        stateService = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (stateService == null) pending.add(intent);
        else handle(intent);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unbindService(this);
        super.onDestroy();
    }

    private void handle(Intent intent) {
        if (DISCONNECT_ACTION.equals(intent.getAction())) {
            stateService.setState(State.DISCONNECTING, ErrorState.NO_ERROR);
            stateService.setState(State.DISABLED, ErrorState.NO_ERROR);
            return;
        }
        // The intent's profile extras go unread, and profiles come from ProfileQueue.iterator
        // instead, while strongSwan's service loads the profile that the intent names.
        stateService.setState(State.CONNECTING, ErrorState.NO_ERROR);
        // The first profile with a server and a port is connected; without one the server counts as unreachable.
        Iterator<VpnProfile> profiles = ProfileQueue.iterator;
        while (profiles != null && profiles.hasNext()) {
            VpnProfile profile = profiles.next();
            if (!TextUtils.isEmpty(profile.server) && profile.port > 0) {
                stateService.setState(State.CONNECTED, ErrorState.NO_ERROR);
                return;
            }
        }
        stateService.setState(State.DISABLED, ErrorState.UNREACHABLE);
    }
}
