// Stand-in for the ads SDK's show listener.
package app.settings;

public interface ShowListener {
}
