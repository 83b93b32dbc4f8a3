// Stand-in for the ads SDK's signals callback.
package app.settings;

public interface SignalCallbacks {
    void onSignalsReady();
}
