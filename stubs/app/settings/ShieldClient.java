// Stand-in for the ads SDK's telemetry client; it records nothing.
package app.settings;

import android.content.Context;

public class ShieldClient {
    public final Context context;
    public final String name;

    public ShieldClient(Context context, String name, String account) {
        this.context = context;
        this.name = name;
    }
}
