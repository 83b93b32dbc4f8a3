/*
 * Callback that receives a task once that task has completed.
 */
package app.tasks;

public interface CompleteListener<TResult> {
    void onComplete(com.google.android.gms.tasks.c_2 task);
}
