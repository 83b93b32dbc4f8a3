// Stand-in for strongSwan's error-state change of VpnStateService: sets the error and tells whether it changed.
package com.elnozo.ikev2.logic;

import java.util.concurrent.Callable;

public class ErrorStateChange implements Callable<Boolean> {
    private final VpnStateService service;
    private final VpnStateService.ErrorState errorState;

    public ErrorStateChange(VpnStateService service, VpnStateService.ErrorState errorState) {
        this.service = service;
        this.errorState = errorState;
    }

    @Override
    public Boolean call() {
        if (service.errorState == errorState) return false;
        service.errorState = errorState;
        return true;
    }
}
