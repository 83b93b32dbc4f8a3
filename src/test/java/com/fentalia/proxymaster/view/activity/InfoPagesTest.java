/*
 * Opens each information page directly with an intent, as the menu does, then checks its content
 * and that the return button closes it. open, view and backCloses share the host field, so open
 * must run first in every test. view looks ids up by their resource names.
 */
package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fentalia.proxymaster.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The pages MainActivity's menu opens: privacy policy, About, FAQ. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InfoPagesTest {
    private AppHost host;

    /** Opens the page as the menu's listeners do. */
    private Activity open(Class<? extends Activity> page) throws Exception {
        host = new AppHost();
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an activity.
        host.app.startActivity(new Intent(host.app, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.pump(1);
        // Checks that the top activity is the page asked for, so a failed start fails here rather
        // than in a later cast.
        assertEquals(page, host.top().getClass());
        return host.top();
    }

    private View view(Activity page, String idName) {
        // getIdentifier returns 0 when no id has that name.
        return page.findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName()));
    }

    private void backCloses(Activity page) {
        host.click("i_return_id");
        assertTrue(page.isDestroyed());
    }

    @Test
    public void privacyPolicyShowsTheAssetScrollable() throws Exception {
        Activity page = open(PrivacyPolicyActivity.class);
        TextView text = (TextView) view(page, "text_id");
        // The text begins with the policy's title line, so the asset text has been loaded into the
        // view.
        assertTrue(text.getText().toString().startsWith("Privacy Policy\n"));
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
        backCloses(page);
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity page = open(AboutUsActivity.class);
        assertEquals("Version:1.0", ((TextView) view(page, "version_id")).getText().toString());
        backCloses(page);
    }

    @Test
    public void faqOpensAndClosesEachAnswer() throws Exception {
        Activity page = open(FAQActivity.class);
        // Each of the five answers is clicked twice: first shown (1), then hidden (0). The header
        // ids are offset by one and the text ids doubled, so answer 2 uses faq_relative3_id and
        // faq_text4_id.
        for (int n = 1; n <= 5; n++) {
            for (int shown = 1; shown >= 0; shown--) {
                host.click("faq_relative" + (n + 1) + "_id");
                String state = view(page, "faq_text" + 2 * n + "_id").getVisibility() + " " + view(page, "faq_receive" + n + "_img").getVisibility()
                        + " " + view(page, "faq_unfold" + n + "_img").getVisibility();
                // 0 and 8 are View.VISIBLE and View.GONE: shown means the text and the receive
                // icon are visible and the unfold icon is gone, and hidden is the reverse.
                assertEquals("answer " + n, shown == 1 ? "0 0 8" : "8 8 0", state);
            }
        }
        backCloses(page);
    }
}
