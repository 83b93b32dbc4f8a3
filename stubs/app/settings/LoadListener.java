// Stand-in for an ads-SDK load listener.
package app.settings;

public interface LoadListener {
}
