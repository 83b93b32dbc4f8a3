// Stand-in for the ads SDK's initialisation tracker.
package app.settings;

import java.util.HashMap;
import java.util.Map;

public class InitTracker {
    public boolean completed;
    public long startTime;
    public final Map<String, InitStatus> statuses = new HashMap<>();
    public Result result;

    public interface Result {
        void fail(Exception error);
    }
}
