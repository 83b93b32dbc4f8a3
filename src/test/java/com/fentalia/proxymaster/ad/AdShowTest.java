/*
 * Drives the whole app through AppHost against the local API server and checks the ads it shows.
 * It covers the native ad in the home slot, the start interstitial and its close event, the daily
 * click cap and its reset, and the day boundary the cap uses. Each app test starts from launched,
 * which skips the first-run agreement and pumps five seconds. Shared state lives in
 * AppConfig.instance, PrefStore.instance and AdGroupUtils.adGroups.
 */
package com.fentalia.proxymaster.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.MainActivity;
import com.fentalia.proxymaster.view.activity.IpActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.net.AppConfig;
import app.net.PrefStore;
import app.net.VpnUtils;
import event.AdResultEvent;

/** The ads that the app shows, with the placements of the API stand-in's app config. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdShowTest {

    private static AppHost launched() throws Exception {
        AppHost host = new AppHost();
        // Writes isFirstIn false before the launch so the app goes past the agreement screen;
        // commit, unlike apply, has written the value before it returns.
        host.app.getSharedPreferences("data", 0).edit().putBoolean("isFirstIn", false).commit();
        host.launch();
        // Five seconds of virtual time lets the splash finish and the home screen load its ads.
        host.pump(5);
        return host;
    }

    @Test
    public void homeSlotShowsTheNativeAdAndLoadsTheNext() throws Exception {
        AppHost host = launched();

        // The home slot's first child is the filled-in NativeAdView; its headline, body, button
        // text and icon come from the ad that was loaded.
        NativeAdView ad = (NativeAdView) ((MainActivity) host.top()).view_id.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Placeholder ad", ((TextView) ad.getBodyView()).getText().toString());
        assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());
        assertNotNull(((ImageView) ad.getIconView()).getDrawable());
        // A loaded state left in the home group shows that another ad was loaded after the shown
        // one was taken.
        assertNotNull(AdGroupUtils.adGroups.get("home").loadedState);
    }

    @Test
    public void theStartInterstitialSendsEvent0WhenDismissed() throws Exception {
        AppHost host = launched();  // home shows the "start" interstitial that the splash waited for
        List<Integer> events = new ArrayList<>();
        // The observer is added while the interstitial is already showing, so only the close is
        // recorded, which gives exactly [0].
        AdGroupUtils.INSTANCE.addObserver("start", (o, arg) -> events.add(((AdResultEvent) arg).type));
        assertTrue(host.screen().contains("Close"));

        // Back dismisses the interstitial; that sends type 0 and removes the Close button from the
        // screen.
        host.back();
        assertEquals(List.of(0), events);
        assertFalse(host.screen().contains("Close"));
    }

    @Test
    public void clickCapStopsNativeAdsUntilTheNextDay() throws Exception {
        AppHost host = launched();
        // Clicks the native ad's button getMaxClick times, one click per pass, which reaches the
        // cap: with a max of 3, three clicks make isClickAllowed false.
        for (int i = AppConfig.instance.data.getMaxClick(); i > 0; i--) host.click("admob_nav_button_id");
        assertFalse(AppConfig.instance.isClickAllowed());

        // the report slot's ad is dropped, and its next load fails
        host.click("ip_id");
        assertEquals(0, ((IpActivity) host.top()).adView.getChildCount());
        host.click("i_return_id");

        // a day later
        PrefStore.instance.prefs.edit().putLong("keyClickTime",
                PrefStore.instance.prefs.getLong("keyClickTime", 0) - TimeUnit.DAYS.toMillis(1)).commit();
        host.click("ip_id");
        assertTrue(((IpActivity) host.top()).adView.getChildAt(0) instanceof NativeAdView);
        assertEquals(0, PrefStore.instance.prefs.getInt("keyClick", -1));
    }

    @Test
    public void theClickCapsDayStartsAtLocalMidnight() {
        // Asia/Shanghai's short name CST also names Chicago's zone, so a day start resolved
        // through that short name would differ from Shanghai's midnight; the finally restores the
        // JVM-wide default for later tests.
        TimeZone kept = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));  // short name "CST", also Chicago's
        try {
            ZoneId zone = ZoneId.of("Asia/Shanghai");
            // The expected value is today's date in Shanghai at 00:00 local time, in epoch millis.
            assertEquals(LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli(), VpnUtils.getTodayStartMillis());
        } finally {
            TimeZone.setDefault(kept);
        }
    }
}
