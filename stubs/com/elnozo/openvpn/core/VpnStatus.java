// Stand-in for the OpenVPN engine's status hub: keeps the state and byte-count listeners and tells them each update.
package com.elnozo.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void onUuid(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    public static void addStateListener(StateListener listener) {
        // Nothing is replayed on registering, while the engine at once sends a new listener the
        // last state.
        if (!stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        if (!byteCountListeners.contains(listener)) byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    static void updateState(String state, ConnectionStatus level) {
        // Resource id 0 and a null intent go out, where the engine passes a localized id.
        for (StateListener listener : stateListeners) listener.updateState(state, state, 0, level, null);
    }

    static void setConnectedVpn(String uuid) {
        for (StateListener listener : stateListeners) listener.onUuid(uuid);
    }

    static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        for (ByteCountListener listener : byteCountListeners) listener.updateByteCount(in, out, diffIn, diffOut);
    }
}
