// Stand-in for an ads-SDK shared state.
package app.settings;

public class SharedState {
}
