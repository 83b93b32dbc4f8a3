// Stand-in for a track id generator of the ads SDK's media player.
package app.settings;

public interface IdGenerator {
    void advance();

    int trackId();

    String formatId();
}
