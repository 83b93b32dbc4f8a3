/*
 * Native-ad listener that counts clicks in PrefStore and reports load failures to the pack's
 * observer as null, which makes AdLoader try the next pack.
 */
package app.ads;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

import app.net.PrefStore;

import checks.NullChecks;

public final class KeyClickTracker extends AdEventListener {
    public final AdLoadParams loadParams;

    public KeyClickTracker(AdLoadParams loadParams) {
        this.loadParams = loadParams;
    }

    @Override
    public void onAdClicked() {
        PrefStore instance = PrefStore.instance;
        // Increments the stored "keyClick" count, starting from 0 when absent, then records the
        // click time under "keyClickTime", applying after each write.
        int clicks = instance.prefs.getInt("keyClick", 0) + 1;
        instance.editor.putInt("keyClick", clicks);
        instance.editor.apply();
        long currentTimeMillis = System.currentTimeMillis();
        instance.editor.putLong("keyClickTime", currentTimeMillis);
        instance.editor.apply();
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        NullChecks.checkParameterNotNull(error, "p0");
        this.loadParams.notifyObserver(null);
    }
}
