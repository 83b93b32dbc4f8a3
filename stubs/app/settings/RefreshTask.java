// Stand-in for the ads SDK's ad refresh.
package app.settings;

public interface RefreshTask {
    void refresh();
}
