// Stand-in for Google Mobile Ads' NativeAdOptions parcel.
package app.settings;

public final class NativeOptionsParcel {

    /**
     * Keeps none of its arguments, while the SDK's options parcel stores each one as a field.
     */
    public NativeOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, VideoSettingsParcel videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
