// Stand-in for Google Mobile Ads' VideoOptions parcel.
package app.settings;

import adsdk.VideoSettings;

public final class VideoSettingsParcel {

    /**
     * Keeps nothing of the settings, which the SDK's parcel copies into fields.
     */
    public VideoSettingsParcel(VideoSettings settings) {
    }
}
