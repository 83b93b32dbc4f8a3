/*
 * Bridges task completion to a continuation. When a task completes, onComplete wraps this
 * completer and the completed task in a ContinuationRunnable and hands it to the executor. The
 * task field is typed by the continuation's result type.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.settings.ContinuationRunnable;

public final class ContinuationCompleter<TResult, TContinuationResult> implements CompleteListener<TResult> {
    public final Executor executor;

    public final Continuation<TResult, TContinuationResult> continuation;

    public final com.google.android.gms.tasks.c_2<TContinuationResult> task;

    public ContinuationCompleter(Executor executor, Continuation<TResult, TContinuationResult> continuation, com.google.android.gms.tasks.c_2<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.c_2 completedTask) {
        executor.execute(new ContinuationRunnable(this, completedTask));
    }
}
