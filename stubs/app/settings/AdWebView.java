// Stand-in for the ads SDK's web view.
package app.settings;

public interface AdWebView extends EventTarget {
}
