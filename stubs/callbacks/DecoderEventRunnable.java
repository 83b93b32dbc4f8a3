// Stand-in for an event runnable of the ads SDK's media player.
package callbacks;

import app.core.DispatchHolder;

public class DecoderEventRunnable implements Runnable {
    public final DispatchHolder dispatcher;
    public final String name;

    public DecoderEventRunnable(DispatchHolder dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
