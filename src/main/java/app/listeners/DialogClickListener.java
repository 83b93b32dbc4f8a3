/*
 * Handles close-style clicks for three targets. Kind 0 sends Back to the off-connect report
 * screen, kind 1 finishes the app-selection screen, and kind 2 dismisses a ConfirmDialog. Each
 * constructor fixes the kind to match its argument type, so the casts in onClick hold.
 */
package app.listeners;

import android.view.View;

import com.fentalia.proxymaster.view.activity.OffConnectReportActivity;
import com.fentalia.proxymaster.view.activity.SelectProxyAppsActivity;

import app.dialog.ConfirmDialog;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         OffConnectReportActivity reportActivity = (OffConnectReportActivity)this.target;
         reportActivity.onBackPressed();
         break;
      case 1:
         SelectProxyAppsActivity appsActivity = (SelectProxyAppsActivity)this.target;
         appsActivity.finish();
         break;
      default:
         ConfirmDialog confirmDialog = (ConfirmDialog)this.target;
         // This case only dismisses; the ConfirmDialog case in ActivityClickListener calls
         // onConfirm instead.
         confirmDialog.dismiss();
      }

   }

   public DialogClickListener(ConfirmDialog target) {
      this.kind = 2;
      this.target = target;
   }

   public DialogClickListener(OffConnectReportActivity target) {
      this.kind = 0;
      this.target = target;
   }

   public DialogClickListener(SelectProxyAppsActivity target) {
      this.kind = 1;
      this.target = target;
   }
}
