// Stand-in for an ads-SDK waterfall step.
package tasks;

import app.settings.PendingResult;
import app.settings.PostProcessor;
import app.settings.ResultCallback;

public class NextTask {
    public final PostProcessor adapter;
    public final ResultCallback callback;
    public final PendingResult job;

    public NextTask(PostProcessor adapter, ResultCallback callback, PendingResult job) {
        this.adapter = adapter;
        this.callback = callback;
        this.job = job;
    }
}
