// Stand-in for a track output of the ads SDK's media player.
package app.settings;

public interface TrackSink {
    void setFormat(MediaFormat format);
}
