// Stand-in for strongSwan's listener notification of VpnStateService: applies a change and, if it changed anything, tells every listener.
package com.elnozo.ikev2.logic;

import java.util.concurrent.Callable;

public class ListenerNotification implements Runnable {
    private final VpnStateService service;
    private final Callable<Boolean> change;

    public ListenerNotification(VpnStateService service, Callable<Boolean> change) {
        this.service = service;
        this.change = change;
    }

    @Override
    public void run() {
        try {
            if (!change.call()) return;
        } catch (Exception e) {
            // A failing change is rethrown here, while strongSwan's service only prints its stack
            // trace.
            throw new IllegalStateException(e);
        }
        for (VpnStateService.StateListener listener : service.listeners) listener.refreshState();
    }
}
