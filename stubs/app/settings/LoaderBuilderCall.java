// Stand-in for Google Mobile Ads' call that creates a native ad loader builder for an ad unit.
package app.settings;

import android.content.Context;

public final class LoaderBuilderCall {
    private final String adUnitId;

    public LoaderBuilderCall(ClientFactory factory, Context context, String adUnitId, AdapterFactory adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public Object invoke(Context context, boolean remote) {
        return new LoaderBuilderService(adUnitId);
    }
}
