// Stand-in for Google Mobile Ads' wrapper that hands loaded native ads to the app's listener.
package app.settings;

import nativead.NativeAdItem;

public final class NativeListenerBridge {
    public final NativeAdItem.LoadedListener listener;

    public NativeListenerBridge(NativeAdItem.LoadedListener listener) {
        this.listener = listener;
    }
}
