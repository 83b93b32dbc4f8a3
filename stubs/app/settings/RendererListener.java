// Stand-in for a renderer listener of the ads SDK's media player.
package app.settings;

public interface RendererListener {
}
