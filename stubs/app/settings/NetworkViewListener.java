// Stand-in for an ads-SDK mediation view listener.
package app.settings;

public interface NetworkViewListener {
}
