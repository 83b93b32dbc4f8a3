/*
 * Maps a completed task to a result of the continuation's type.
 */
package app.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(com.google.android.gms.tasks.c_2 task);
}
