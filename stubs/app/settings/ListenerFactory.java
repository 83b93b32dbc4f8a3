// Stand-in for an ads-SDK load-listener factory.
package app.settings;

public interface ListenerFactory {
    LoadListener createListener();
}
