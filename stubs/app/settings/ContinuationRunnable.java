// Stand-in for the Play-services tasks continuation runnable: runs the continuation on the task.
package app.settings;

import app.tasks.ContinuationCompleter;

import com.google.android.gms.tasks.c_2;

public class ContinuationRunnable implements Runnable {
    public final ContinuationCompleter completer;
    public final c_2 task;

    public ContinuationRunnable(ContinuationCompleter completer, c_2 task) {
        this.completer = completer;
        this.task = task;
    }

    @Override
    public void run() {
        // Unlike Play services, the result never completes a task.
        completer.continuation.then(task);
    }
}
