// Stand-in for an ads-SDK timeout handler.
package app.settings;

public interface TimeoutHandler {
    void onTimeout();
}
