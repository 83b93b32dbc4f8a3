// Stand-in for the ads SDK's video overlay host.
package app.settings;

public class VideoHost {
    public Object player;
    public boolean hidden;
}
