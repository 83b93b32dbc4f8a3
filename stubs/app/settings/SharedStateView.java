// Stand-in for a view of an ads-SDK shared state.
package app.settings;

public class SharedStateView {
    public final SharedState state;

    public SharedStateView(SharedState state) {
        this.state = state;
    }
}
