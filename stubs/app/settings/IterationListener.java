// Stand-in for a listener-iteration callback of the ads SDK's media player.
package app.settings;

public interface IterationListener {
    void onIteration(Object listener, FlagBits flags);
}
