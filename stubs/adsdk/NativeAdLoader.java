// Stand-in for Google Mobile Ads' AdLoader (native ads): the service that loads and the converter of its requests.
package adsdk;

import android.content.Context;

import app.settings.LoaderService;
import app.settings.RequestConverter;

public final class NativeAdLoader {
    public final Context context;
    public final LoaderService service;
    public final RequestConverter converter;

    public NativeAdLoader(Context context, LoaderService service, RequestConverter converter) {
        this.context = context;
        this.service = service;
        this.converter = converter;
    }
}
