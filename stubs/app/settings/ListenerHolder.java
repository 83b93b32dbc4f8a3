// Stand-in for a listener entry of the ads SDK's media player.
package app.settings;

public class ListenerHolder {
}
