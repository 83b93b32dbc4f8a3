// Stand-in for an ads-SDK loader job.
package app.jobs;

import app.settings.AsyncLoader;

public class LoaderRunnable implements Runnable {
    public final AsyncLoader loader;

    public LoaderRunnable(AsyncLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
    }
}
