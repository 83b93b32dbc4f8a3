// Stand-in for the ads SDK's telemetry client loader.
package app.settings;

import android.content.Context;
import android.os.ConditionVariable;

public class ShieldLoader {
    public static final ConditionVariable lock = new ConditionVariable();
    public static ShieldClient client;
    public Boolean enabled;
    public Config config;

    public static class Config {
        public Context context;
    }
}
