// Stand-in for Google Mobile Ads' LoadAdError.
package adsdk;

public final class LoadFailure {
    /** The SDK's code for a request it cannot make, such as one without an ad unit id. */
    public static final int INVALID_REQUEST = 1;

    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The failure of a request for this ad unit, or null when it can be made. */
    public static LoadFailure check(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadFailure(INVALID_REQUEST, "Ad unit ID is empty") : null;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
