/*
 * Declares a deprecated read-only view of an ad request's targeting details. Several of its
 * getters are deprecated too, and every object-typed result is annotated as recently non-null.
 */
package app.ads2;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

/**
 * 广告请求信息
 * */
@Deprecated
public interface AdRequestInfo {

    @Deprecated
    int getAgeTag();

    int getGender();

    boolean isTestDevice();

    @RecentlyNonNull
    Set<String> getKeywords();

    @RecentlyNonNull
    @Deprecated
    Date getBirthday();

    @Deprecated
    boolean isDesignedForFamilies();

    @RecentlyNonNull
    Location getLocation();
}
