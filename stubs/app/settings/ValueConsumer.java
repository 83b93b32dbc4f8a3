// Stand-in for an ads-SDK value consumer marker.
package app.settings;

public interface ValueConsumer {
}
