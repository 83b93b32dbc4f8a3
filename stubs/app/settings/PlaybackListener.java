// Stand-in for a playback listener of the ads SDK's media player.
package app.settings;

public interface PlaybackListener {
}
