// Stand-in for Google Mobile Ads' AdRequest.
package adsdk;

public class LoadRequest {

    /**
     * Ignores the builder, unlike AdRequest, which keeps its settings.
     */
    public LoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
