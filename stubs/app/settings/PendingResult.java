// Stand-in for the ads SDK's pending (future) result.
package app.settings;

import java.util.concurrent.Executor;

public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
