/*
 * Inputs for loading one pack: unit id, type, activity, placement tag and height. The object also
 * serves as the notifier through which SDK callbacks reach AdLoader.
 */
package app.ads;

import android.app.Activity;

import checks.NullChecks;

public final class AdLoadParams extends AdLoadNotifier {
    public final String adTag;
    public final String adType;
    public final String loaderName = "AdMob AdLoader";
    public final String adUnitId;
    public final Activity activity;
    public final int height;

    public AdLoadParams(String adUnitId, String adType, Activity activity, String adTag, int height) {
        // Only adTag is null-checked; the other arguments are stored as given.
        NullChecks.checkParameterNotNull(adTag, "adTag");
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.activity = activity;
        this.adTag = adTag;
        this.height = height;
    }
}
