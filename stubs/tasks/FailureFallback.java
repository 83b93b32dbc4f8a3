// Stand-in for an ads-SDK future fallback.
package tasks;

import app.settings.ResultCallback;

public class FailureFallback {
    public final ResultCallback callback;

    public FailureFallback(ResultCallback callback) {
        this.callback = callback;
    }
}
