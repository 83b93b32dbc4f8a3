/*
 * BaseTask subclass that carries a PendingRequest and always passes 3 as the second argument to
 * BaseTask.
 */
package app.settings;

import app.tasks.BaseTask;

public final class CountedTask extends BaseTask {
    public final PendingRequest request;

    public CountedTask(int i, PendingRequest request) {
        super(i, 3);
        this.request = request;
    }
}
