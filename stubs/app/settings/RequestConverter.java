// Stand-in for Google Mobile Ads' converter of a request into what its loader takes.
package app.settings;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter instance = new RequestConverter();

    public RequestData convert(Context context, RequestData request) {
        // Hands back the same object, where the SDK builds a new request parcel from it.
        return request;
    }
}
