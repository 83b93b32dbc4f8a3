// Stand-in for a track output factory of the ads SDK's media player.
package app.settings;

public interface OutputFactory {
    TrackSink createTrack(int id, int type);
}
