/*
 * A singleton for remotely supplied app settings. The constructor restores the last cached data,
 * registers ad groups in AdGroupUtils and merges packs into ProxyAppPrefs, and AppDataCallback
 * later replaces data with fresh server data. Click limiting and the update-dialog timestamp go
 * through PrefStore, so its prefs and editor must be assigned before isClickAllowed or
 * showUpdateDialog runs.
 */
package app.net;

import android.content.Context;

import com.fentalia.proxymaster.ad.AdGroupUtils;
import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.AppDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.ads.AdLoader;
import app.dialog.UpdateDialog;
import prefs.ProxyAppPrefs;

public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public AppDataBean.Data data;

    public String host = "";
    public String ip = "0.0.0.0";
    public final List<AppDataBean.Data.Strategy> strategies = new ArrayList<>();

    public AppConfig() {
        data = VpnUtils.loadCached("keyLocalAppData", AppDataBean.Data.class,
                "AppLocalData.json");
        cacheAdGroups(data);
        if (data != null) {
            Set<String> packs = data.getPacks();
            // getPacks must return a non-null set here, or the constructor throws.
            if (packs.size() > 0) {
                ProxyAppPrefs.addPacks(MyApplication.instance, packs);
            }
        }
    }

    public boolean isClickAllowed() {
        // With no data, or no maxClick value, clicking is allowed.
        if (data == null || data.getMaxClick() == null) return true;
        int maxClick = data.getMaxClick();
        PrefStore instance = PrefStore.instance;
        int click = instance.prefs.getInt("keyClick", 0);
        long lastTime = instance.prefs.getLong("keyClickTime", 0);
        // If the stored click time is earlier than the start of today, the counter resets to 0
        // before the comparison.
        if (VpnUtils.getTodayStartMillis() - lastTime > 0) {
            instance.editor.putInt("keyClick", 0);
            instance.editor.apply();
            click = 0;
        }
        // A maxClick of 0 turns the limit off. Otherwise, with maxClick 3, a count of 2 allows the
        // click and a count of 3 refuses it.
        if (maxClick != 0) {
            return click - maxClick < 0;
        } else {
            return true;
        }
    }

    public final void cacheAdGroups(AppDataBean.Data data) {
        if (data == null || data.getAdvertisements() == null) return;
        List<AppDataBean.Data.Advertisements> advertisements = data.getAdvertisements();
        for (AppDataBean.Data.Advertisements ad : advertisements) {
            HashMap<String, AdLoader> adGroups = AdGroupUtils.adGroups;
            // A new AdLoader is created only for an open tag that is not yet registered; a closed
            // tag keeps any loader it already has.
            if (!adGroups.containsKey(ad.getTag())) {
                if (ad.getOpen()) {
                    adGroups.put(ad.getTag(), new AdLoader());
                }
            }
            AdLoader group = adGroups.get(ad.getTag());
            if (group == null) {
                continue;
            }
            // Packs are cleared before refilling, so repeated calls replace the list instead of
            // growing it, and a tag that is now closed is left with no packs.
            group.packs.clear();
            if (ad.getOpen() && ad.getPack() != null) {
                group.packs.addAll(ad.getPack());
                group.placement = ad.getTag();
            }
        }
        // This is set even when the list is empty, but not when data or its advertisements are
        // null.
        AdGroupUtils.initialized = true;
    }


    public final void showUpdateDialog(Context activity, AppDataBean.Data.UpdateDialog info) {
        UpdateDialog dialog = new UpdateDialog(activity, info);
        dialog.show();
        PrefStore store = PrefStore.instance;
        store.editor.putLong("keyLocalUpdate", System.currentTimeMillis());
        store.editor.apply();
    }

    /**
     * Types 1 to 4 each pick one remote switch; missing data, a null switch or any other type
     * returns true.
     */
    public boolean getBackSwitch(int types) {
        if (types == 1) {
            if (data == null) return true;
            if (data.getFinishBackSwitch() == null) return true;
            return data.getFinishBackSwitch();
        } else if (types == 2) {
            if (data == null) return true;
            if (data.getLocationBackSwitch() == null) return true;
            return data.getLocationBackSwitch();
        } else if (types == 3) {
            if (data == null) return true;
            if (data.getServerBackSwitch() == null) return true;
            return data.getServerBackSwitch();
        } else if (types == 4) {
            if (data == null) return true;
            if (data.getLocationBottomSwitch() == null) return true;
            return data.getLocationBottomSwitch();
        } else {
            return true;
        }
    }


}
