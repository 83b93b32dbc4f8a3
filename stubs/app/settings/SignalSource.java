// Stand-in for an ads-SDK listener source.
package app.settings;

public interface SignalSource {
}
