/*
 * Holds one loaded ad with its load time: setAd stamps the clock, isExpired measures against that
 * stamp, and the height doubles as priority.
 */
package adstate;

/**
 * One loaded ad of a placement. The pack's height is also the ad's priority when loaded ads
 * compete for a slot.
 */
public class AdState {
    /**
     * A loaded ad is shown within an hour, as the ads SDK asks; after that it counts as expired.
     */
    private static final long MAX_AGE = 60 * 60 * 1000L;

    public final String tag;
    public Object ad;
    public int height;
    private long loadTime;

    public AdState(String tag) {
        this.tag = tag;
    }

    public void setAd(Object ad) {
        this.ad = ad;
        this.loadTime = System.currentTimeMillis();
    }

    public int getPriority() {
        return height;
    }

    public boolean isExpired() {
        // The comparison is strict, so an ad exactly an hour old is still valid; before any setAd,
        // loadTime is 0 and the ad reads as expired.
        return System.currentTimeMillis() - loadTime > MAX_AGE;
    }
}
