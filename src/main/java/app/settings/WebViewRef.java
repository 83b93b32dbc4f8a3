/*
 * Weak reference to a WebView, so holding one does not keep the WebView reachable for garbage
 * collection.
 */
package app.settings;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView webView) {
        super(webView);
    }
}
