// Stand-in for Google Mobile Ads' wrapper that hands ad events to the app's AdListener.
package app.settings;

import adsdk.AdEventListener;

public final class AdListenerBridge {
    public final AdEventListener listener;

    public AdListenerBridge(AdEventListener listener) {
        this.listener = listener;
    }
}
