/*
 * Opens the connect and disconnect report screens with the server extras that MainActivity passes.
 * It checks the country texts, the flag, the rating prompt and where a rating leads. A rating of 4
 * opens the store page and a rating of 3 opens a mail. Either one hides the prompt on both
 * reports, so each test then opens the other report. startApp makes a new AppHost before each
 * test.
 */
package com.fentalia.proxymaster.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentalia.proxymaster.AppHost;
import com.fentalia.proxymaster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The connect and disconnect reports, opened with the extras that MainActivity gives them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReportActivityTest {
    private AppHost host;

    @Before
    public void startApp() throws Exception {
        host = new AppHost();
    }

    private <T extends Activity> T open(Class<T> type) {
        // name, name2 and icon carry the country, the server and the flag code; open pumps one
        // second so the screen binds them before the cast.
        host.app.startActivity(new Intent(host.app, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("name", "Germany").putExtra("name2", "Frankfurt 1").putExtra("icon", "DE"));
        host.pump(1);
        return type.cast(host.top());
    }

    @Test
    public void connectReportShowsTheServerAndAHighRatingOpensTheStorePage() {
        ConnectReportActivity report = open(ConnectReportActivity.class);
        assertEquals("Germany Frankfurt 1", report.connectReportText1Id.getText() + " " + report.connectReportText2Id.getText());
        assertNotNull(report.connect_report_Country_img.getDrawable());
        assertEquals(View.VISIBLE, report.connectReportRelative1Id.getVisibility());

        // Setting the rating in code reaches the bar's listener, so the store intent has been
        // started by the time the next line reads it.
        report.connectReportStarImg.setRating(4);
        Intent store = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + report.getPackageName(), store.getDataString());
        assertEquals(View.GONE, report.connectReportRelative1Id.getVisibility());
        host.click("i_return_id");
        assertTrue(report.isDestroyed());
        // the rating is remembered: no report asks again
        assertEquals(View.GONE, open(OffConnectReportActivity.class).offConnect_Report_relative1Id.getVisibility());
    }

    @Test
    public void disconnectReportShowsTheServerAndALowRatingWritesAFeedbackMail() {
        OffConnectReportActivity report = open(OffConnectReportActivity.class);
        assertEquals("Germany Frankfurt 1", report.offConnectReportText1Id.getText() + " " + report.offConnectReportText2Id.getText());
        assertNotNull(report.offConnectReportCountryImg.getDrawable());
        assertEquals(View.VISIBLE, report.offConnect_Report_relative1Id.getVisibility());

        // A rating of 3 takes the mail branch instead of the store, as the assertions below show.
        report.offConnectReportStarImg.setRating(3);
        Intent mail = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to the address in the emailAddress string resource.
        assertEquals("mailto:" + report.getString(R.string.emailAddress), mail.getDataString());
        assertEquals(View.GONE, report.offConnect_Report_relative1Id.getVisibility());
        host.click("i_return_id");
        assertTrue(report.isDestroyed());
        // The check runs the other way here: the rating given on the disconnect report hides the
        // connect report's prompt.
        assertEquals(View.GONE, open(ConnectReportActivity.class).connectReportRelative1Id.getVisibility());
    }
}
