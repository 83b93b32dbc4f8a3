/*
 * Checks the order in which an ad group tries its packs, without the app's own start. The test
 * caches three groups into AppConfig.instance and adds an observer per tag that records the event
 * type. It then calls loadAd for each tag, including one with no cached group, and idles the main
 * looper so posted loads and their callbacks finish before the assertions.
 */
package com.fentalia.proxymaster.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fentalia.proxymaster.data.AppDataBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import adstate.AdState;
import app.net.AppConfig;
import event.AdResultEvent;
import fullscreen.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)  // without the app's own start and its config fetch
public class AdGroupUtilsTest {

    @Test
    public void loadTriesThePacksTallestFirstUntilOneLoads() {
        // "wf": the tallest pack has no ad unit and fails, the next tallest loads; "none": no pack loads;
        // "odd": packs of an unknown type, first and last, count as failed
        AppConfig.instance.cacheAdGroups(new Gson().fromJson("{'advertisements':["
                + "{'open':true,'tag':'wf','pack':[{'from':'ban','tag':'unit-1','height':1},"
                + "{'from':'ban','tag':'','height':3},{'from':'int','tag':'unit-2','height':2}]},"
                + "{'open':true,'tag':'none','pack':[{'from':'int','tag':'','height':1}]},"
                + "{'open':true,'tag':'odd','pack':[{'from':'vid','tag':'unit-3','height':3},"
                + "{'from':'int','tag':'','height':2},{'from':'vid','tag':'unit-4','height':1}]}]}", AppDataBean.Data.class));
        // Keyed by tag, so only the last event type per group survives: the expected map holds 1
        // for the group that loaded, 2 for groups whose packs all failed and 0 for the tag with no
        // group.
        Map<String, Integer> events = new HashMap<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String tag : new String[]{"wf", "none", "odd", "nogroup"}) {
            // The observer is added before loadAd, so a result sent during the call or later on
            // the looper is recorded.
            AdGroupUtils.INSTANCE.addObserver(tag, (o, arg) -> events.put(tag, ((AdResultEvent) arg).type));
            AdGroupUtils.INSTANCE.loadAd(tag, activity);
        }
        // Runs the work that loadAd posted to the main looper, so the events and loaded states
        // exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // In wf the height-3 pack has an empty tag, so the height-2 int pack is the one that
        // loads; its state holds a FullScreenAd with priority 2, matching that pack's height, and
        // the height-1 banner is never reached.
        AdState state = AdGroupUtils.adGroups.get("wf").loadedState;
        assertTrue(state.ad instanceof FullScreenAd);
        assertEquals(2, state.getPriority());
        assertEquals(Map.of("wf", 1, "none", 2, "odd", 2, "nogroup", 0), events);
    }
}
