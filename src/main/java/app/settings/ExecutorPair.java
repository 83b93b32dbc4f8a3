/*
 * Holds an Executor and a TaskCallback together in final fields, so the two are passed around as a
 * single value.
 */
package app.settings;

import java.util.concurrent.Executor;

public final class ExecutorPair {
    public final TaskCallback callback;
    public final Executor executor;

    public ExecutorPair(Executor executor, TaskCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
