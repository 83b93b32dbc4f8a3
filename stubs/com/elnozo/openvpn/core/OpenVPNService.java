// Stand-in for the OpenVPN engine's VpnService: runs the profile of its start intent and reports through VpnStatus; no tunnel is built.
package com.elnozo.openvpn.core;

import android.content.Intent;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.elnozo.openvpn.VpnProfile;

import profiles.ProfileManager;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "com.elnozo.openvpn.START_SERVICE";
    private static final long BYTE_COUNT_INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startRx, startTx, lastRx, lastTx;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            handler.removeCallbacks(byteCount);
            VpnStatus.updateState("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return true;
        }
    };

    private final Runnable byteCount = new Runnable() {
        @Override
        public void run() {
            // Totals cover the whole device through TrafficStats, unlike the engine's tunnel
            // counts; with 5000 at connect and 7000 at the first tick, in and diffIn are both
            // 2000, and 7500 next gives in 2500 and diffIn 500.
            long rx = TrafficStats.getTotalRxBytes(), tx = TrafficStats.getTotalTxBytes();
            VpnStatus.updateByteCount(rx - startRx, tx - startTx, rx - lastRx, tx - lastTx);
            lastRx = rx;
            lastTx = tx;
            handler.postDelayed(this, BYTE_COUNT_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null
                : ProfileManager.getInstance(this).profiles.get(intent.getStringExtra(VpnProfile.EXTRA_PROFILE_UUID));
        VpnStatus.updateState("START", ConnectionStatus.LEVEL_START);
        // The first server with an address and a port is taken; without one the attempt ends unconnected.
        Connection server = null;
        for (Connection c : profile == null ? new Connection[0] : profile.mConnections) {
            if (!TextUtils.isEmpty(c.mServerName) && !TextUtils.isEmpty(c.mServerPort) && TextUtils.isDigitsOnly(c.mServerPort)) {
                server = c;
                break;
            }
        }
        if (server == null) {
            VpnStatus.updateState("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        // WAIT and CONNECTED follow at once, with no server contact in between.
        VpnStatus.updateState("WAIT", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnStatus.setConnectedVpn(profile.uuid.toString());
        VpnStatus.updateState("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
        startRx = lastRx = TrafficStats.getTotalRxBytes();
        startTx = lastTx = TrafficStats.getTotalTxBytes();
        handler.postDelayed(byteCount, BYTE_COUNT_INTERVAL);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(byteCount);
        super.onDestroy();
    }
}
