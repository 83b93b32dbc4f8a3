// Stand-in for the player state of the ads SDK's media player.
package app.settings;

public class RendererState {
}
