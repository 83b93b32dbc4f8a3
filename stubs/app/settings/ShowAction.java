// Stand-in for the ads SDK's show-ad action.
package app.settings;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdkc;

public interface ShowAction {
    void show(boolean enabled, Context context, ShowListener listener) throws zzdkc;
}
