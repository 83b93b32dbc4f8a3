// Stand-in for a decoder-initialised event runnable of the ads SDK's media player.
package app.settings;

import app.core.DispatchHolder;

public class DecoderInitRunnable implements Runnable {
    public final DispatchHolder dispatcher;
    public final String name;
    public final long initializedAt;
    public final long duration;

    public DecoderInitRunnable(DispatchHolder dispatcher, String name, long initializedAt, long duration) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.initializedAt = initializedAt;
        this.duration = duration;
    }

    @Override
    public void run() {
    }
}
