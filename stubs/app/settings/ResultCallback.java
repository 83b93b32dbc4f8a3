// Stand-in for the ads SDK's future callback.
package app.settings;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
