/*
 * Defines a class that is constructed from an AdMob ad format and a bundle of extras.
 */
package app.ads2;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdFormat;

/**
 * AdMob 广告描述
 * */
public class AdFormatHolder {

    public AdFormatHolder(@RecentlyNonNull AdFormat format, @RecentlyNonNull Bundle extras) {
    }
}
