// Stand-in for an ads-SDK task callback.
package app.settings;

public interface TaskCallback {
}
