package com.fentalia.proxymaster.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.util.ArrayList;
import java.util.List;

import adsdk.BannerView;
import adstate.AdState;
import app.net.AppConfig;
import event.AdResultEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)  // without the app's own start and its config fetch
public class AdGroupUtilsTest {

    @Test
    public void loadAdFillsThePlacementsLoaderAndTellsItsObserver() {
        AppDataBean.Data data = new Gson().fromJson("{\"advertisements\":[{\"open\":true,\"tag\":\"home\","
                + "\"pack\":[{\"from\":\"ban\",\"tag\":\"unit-1\",\"height\":2}]}]}", AppDataBean.Data.class);
        AppConfig.instance.cacheAdGroups(data);
        List<Object> events = new ArrayList<>();
        AdGroupUtils.INSTANCE.addObserver("home", (o, arg) -> events.add(arg));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdGroupUtils.INSTANCE.loadAd("home", activity);
        shadowOf(Looper.getMainLooper()).idle();

        AdState state = AdGroupUtils.adGroups.get("home").loadedState;
        assertNotNull(state);
        assertTrue(state.ad instanceof BannerView);
        assertEquals("home", state.tag);
        assertEquals(2, state.getPriority());
        AdResultEvent event = (AdResultEvent) events.get(events.size() - 1);
        assertEquals(1, event.type);
        assertEquals("home", event.name);
    }
}
