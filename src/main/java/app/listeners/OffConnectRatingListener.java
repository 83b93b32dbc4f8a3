/*
 * Does the same as ConnectReportRatingListener, but for OffConnectReportActivity. A rating above 3
 * opens this app's store listing, and 3 or less starts a feedback email. In both cases the
 * "ratingBar" flag is saved and the rating block is hidden.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.fentalia.proxymaster.view.activity.OffConnectReportActivity;

import java.util.Objects;

import app.net.PrefStore;
import app.net.VpnUtils;
import app.util.AssetUriBuilder;

public final class OffConnectRatingListener implements RatingBar.OnRatingBarChangeListener {
   public final OffConnectReportActivity activity;

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      OffConnectReportActivity reportActivity = this.activity;
      Objects.requireNonNull(reportActivity);
      // High ratings go to the store page, the rest to feedback
      if (rating > 3.0F) {
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(AssetUriBuilder.create("https://play.google.com/store/apps/details?id=")
                 .append(reportActivity.getPackageName()).toString()));
         reportActivity.startActivity(intent);
      } else {
         VpnUtils.sendFeedbackEmail(reportActivity);
      }

      // Either way the "ratingBar" flag is stored and the rating block is hidden.
      PrefStore prefStore = PrefStore.instance;
      prefStore.editor.putBoolean("ratingBar", true);
      prefStore.editor.apply();
      // The block hidden here is offConnect_Report_relative1Id, this screen's rating block.
      reportActivity.offConnect_Report_relative1Id.setVisibility(View.GONE);
   }

   public OffConnectRatingListener(OffConnectReportActivity activity) {
      this.activity = activity;
   }
}
