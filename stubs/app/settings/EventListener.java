// Stand-in for an event listener of the ads SDK's media player.
package app.settings;

public interface EventListener {
}
