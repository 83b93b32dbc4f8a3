/*
 * Turns a rating-bar change on the connect report screen into one of two exits. Ratings above 3
 * open this app's store listing, and ratings of 3 or less start a feedback email. In both cases
 * the rating block is then hidden and a "ratingBar" flag is stored, whatever fromUser says.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.fentalia.proxymaster.view.activity.ConnectReportActivity;

import java.util.Objects;

import app.net.PrefStore;
import app.net.VpnUtils;
import app.util.AssetUriBuilder;

public final class ConnectReportRatingListener implements RatingBar.OnRatingBarChangeListener {
   public final ConnectReportActivity activity;

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      ConnectReportActivity reportActivity = this.activity;
      Objects.requireNonNull(reportActivity);
      // High ratings go to the store page, the rest to feedback
      if (rating > 3.0F) {
         Intent intent = new Intent(Intent.ACTION_VIEW);
         // The listing address is a fixed store prefix with this app's own package name appended.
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
      reportActivity.connectReportRelative1Id.setVisibility(View.GONE);
   }

   public ConnectReportRatingListener(ConnectReportActivity activity) {
      this.activity = activity;
   }
}
