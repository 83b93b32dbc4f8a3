// Stand-in for strongSwan's VpnStateService: holds the IKEv2 state and error, tells its listeners on the main thread, and starts CharonVpnService to connect.
package com.elnozo.ikev2.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, AUTH_FAILED, PEER_AUTH_FAILED, LOOKUP_FAILED, UNREACHABLE, GENERIC_ERROR }

    public interface StateListener {
        void refreshState();
    }

    public static volatile boolean autoReconnect = true;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    public volatile State state = State.DISABLED;
    public volatile ErrorState errorState = ErrorState.NO_ERROR;
    private final VpnBinder binder = new VpnBinder();

    public class VpnBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Clears the last error and has the daemon connect with the given profile info. */
    public void connectWith(Bundle profileInfo, boolean fromScratch) {
        // fromScratch goes unused here, while strongSwan's connect uses it to reset its retry
        // timeout rather than lengthen it.
        handler.post(new ListenerNotification(this, new ErrorStateChange(this, ErrorState.NO_ERROR)));
        startService(new Intent(this, CharonVpnService.class).putExtras(profileInfo));
    }

    /** Applies a state and error on the main thread, then tells the listeners. */
    void setState(State newState, ErrorState newError) {
        handler.post(new ListenerNotification(this, () -> {
            boolean changed = state != newState || errorState != newError;
            state = newState;
            errorState = newError;
            return changed;
        }));
    }
}
