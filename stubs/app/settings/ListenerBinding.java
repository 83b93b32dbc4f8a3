// Stand-in for an ads-SDK listener and the executor it runs on.
package app.settings;

import java.util.concurrent.Executor;

public class ListenerBinding<L> {
    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
