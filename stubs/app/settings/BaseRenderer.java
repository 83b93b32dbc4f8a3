// Stand-in for the renderer base of the ads SDK's media player.
package app.settings;

public abstract class BaseRenderer {
    public final int trackType;

    protected BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract int supportsFormat(TrackFormat format);

    public abstract String getName();

    public abstract void render(long position, long elapsed);

    protected abstract void onStreamChanged(TrackFormat[] formats, long start, long offset);

    protected abstract void onPositionReset(long position, boolean joining);

    protected abstract void onDisabled();
}
