// Stand-in for the ads SDK's Android logger: hands on to android.util.Log.
package app.settings;

import android.util.Log;

public class AndroidLogger extends TagLogger {
    public final String tag;

    public AndroidLogger(String tag) {
        super(0);
        this.tag = tag;
    }

    @Override
    public void log(String str) {
        Log.d(tag, str);
    }
}
