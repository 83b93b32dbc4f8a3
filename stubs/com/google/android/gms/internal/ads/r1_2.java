// Stand-in for the ads SDK's future helpers: results are immediate, and chaining hands the chain back.
package com.google.android.gms.internal.ads;

import app.settings.PendingResult;

import java.util.concurrent.Executor;

import tasks.FailureFallback;
import tasks.NextTask;

public class r1_2 {
    public static PendingResult c(Object value) {
        return (listener, executor) -> executor.execute(listener);
    }

    public static PendingResult r(PendingResult chain, Class<? extends Throwable> type, FailureFallback fallback,
            Executor executor) {
        return chain;
    }

    public static PendingResult t(PendingResult chain, NextTask next, Executor executor) {
        return chain;
    }
}
