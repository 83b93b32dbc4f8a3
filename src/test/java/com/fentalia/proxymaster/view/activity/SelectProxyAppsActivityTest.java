/*
 * Checks the screen that chooses which apps go through the VPN. Three packages are installed into
 * Robolectric's package manager, and the test waits for the app config to add its package to the
 * saved disallowed set. It then toggles one row and the select-all box, and checks what
 * ProxyAppPrefs holds after each return. rows renders the visible list as one string, so a whole
 * state is compared at once.
 */
package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.proxy.ui.ProxyAppsAdapter.AppViewHolder;

import com.fentalia.proxymaster.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import prefs.ProxyAppPrefs;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SelectProxyAppsActivityTest {
    private AppHost host;

    private SelectProxyAppsActivity open() {
        host.app.startActivity(new Intent(host.app, SelectProxyAppsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.pump(1);
        return (SelectProxyAppsActivity) host.top();
    }

    /** The rows on the screen, "[x] name" for an app that goes through the VPN. */
    private static String rows(SelectProxyAppsActivity screen) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < screen.selectProxyAppRecyclerId.getChildCount(); i++) {
            AppViewHolder row = row(screen, i);
            assertNotNull(row.icon.getDrawable());
            rows.add((row.checkBox.isChecked() ? "[x] " : "[ ] ") + row.name.getText());
        }
        return String.join(", ", rows);
    }

    private static AppViewHolder row(SelectProxyAppsActivity screen, int i) {
        RecyclerView list = screen.selectProxyAppRecyclerId;
        return (AppViewHolder) list.getChildViewHolder(list.getChildAt(i));
    }

    @Test
    public void theChoiceIsSavedAndReopenedWithEachAppOnce() throws Exception {
        host = new AppHost();
        for (String name : new String[] {"com.android.vending", "org.example.mail", "org.example.maps"}) {
            // Each fake package gets an ApplicationInfo with a fixed label, the last dotted part
            // of its name: mail for org.example.mail.
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            app.applicationInfo.nonLocalizedLabel = name.substring(name.lastIndexOf('.') + 1);
            shadowOf(host.app.getPackageManager()).installPackage(app);
        }
        // the app config's no-VPN package joins the saved set
        for (int i = 0; i < 50 && !ProxyAppPrefs.getDisallowedApps(host.app).contains("com.android.vending"); i++) {
            host.pump(0.1);
        }
        SelectProxyAppsActivity screen = open();
        // The app itself, Proxy Master, is listed first and checked; vending is unchecked because
        // it is in the disallowed set; the other apps are checked.
        assertEquals("[x] Proxy Master, [ ] vending, [x] mail, [x] maps", rows(screen));

        // Row 2 is mail; unchecking it adds mail to the disallowed set, which holds it once the
        // screen is left with back.
        row(screen, 2).checkBox.performClick();  // mail
        host.back();
        assertEquals(Set.of("com.android.vending", "org.example.mail"), ProxyAppPrefs.getDisallowedApps(host.app));

        screen = open();
        assertEquals("[x] Proxy Master, [ ] vending, [ ] mail, [x] maps", rows(screen));
        // The select-all box checks every row; after back the disallowed set is empty, without
        // even the package the config added.
        screen.selectProxyAppsCheckBoxId.performClick();
        // Half a second lets the list rebind before rows reads it.
        host.pump(0.5);
        assertEquals("[x] Proxy Master, [x] vending, [x] mail, [x] maps", rows(screen));
        host.back();
        assertEquals(Set.of(), ProxyAppPrefs.getDisallowedApps(host.app));
    }
}
