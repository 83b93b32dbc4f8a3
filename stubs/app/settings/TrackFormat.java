// Stand-in for a track format of the ads SDK's media player.
package app.settings;

public class TrackFormat {
}
