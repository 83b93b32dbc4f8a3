// Stand-in for the ads SDK's post-processing waterfall adapter.
package app.settings;

import java.util.concurrent.Executor;

public class PostProcessor {
    public Executor executor;
    public boolean failed;

    public static void onFailed(PostProcessor adapter) {
        adapter.failed = true;
    }
}
