// Stand-in for an ads-SDK empty-waterfall job.
package callbacks;

import app.settings.ResultCallback;

public class EmptyResultRunnable implements Runnable {
    public final ResultCallback callback;

    public EmptyResultRunnable(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
