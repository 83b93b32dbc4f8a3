// Stand-in for a listener event runnable of the ads SDK's media player.
package app.settings;

import app.core.DispatchHolder;

public class ListenerRunnable implements Runnable {
    public final DispatchHolder dispatcher;
    public final DecoderEvent event;
    public final int kind;

    public ListenerRunnable(DispatchHolder dispatcher, DecoderEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
