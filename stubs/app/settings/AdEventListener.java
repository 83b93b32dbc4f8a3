// Stand-in for an ads-SDK ad-event listener marker.
package app.settings;

public interface AdEventListener {
}
