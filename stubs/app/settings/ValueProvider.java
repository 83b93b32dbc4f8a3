// Stand-in for the ads SDK's injection provider.
package app.settings;

public interface ValueProvider {
    Object get();
}
