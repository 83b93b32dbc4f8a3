// Stand-in for an event runnable of the ads SDK's media player.
package callbacks;

import app.core.DispatchHolder;

public class HeightComparator implements Runnable {
    public final DispatchHolder dispatcher;
    public final String name;

    public HeightComparator(DispatchHolder dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
