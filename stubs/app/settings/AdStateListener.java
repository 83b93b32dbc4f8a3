// Stand-in for an ads-SDK ad-state listener marker.
package app.settings;

public interface AdStateListener {
}
