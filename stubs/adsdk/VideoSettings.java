// Stand-in for Google Mobile Ads' VideoOptions.
package adsdk;

public final class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(Builder builder) {
        this.startMuted = builder.enabled;
    }

    public static final class Builder {
        /**
         * Defaults to false, unlike VideoOptions, which starts videos muted.
         */
        public boolean enabled;
    }
}
