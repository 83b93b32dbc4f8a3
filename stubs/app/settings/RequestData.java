// Stand-in for Google Mobile Ads' internal AdRequest data.
package app.settings;

public final class RequestData {

    /**
     * Keeps nothing from the builder, which the SDK's request data copies from.
     */
    public RequestData(RequestBuilder builder) {
    }
}
