/*
 * Dispatches clicks for five screens and the update dialog through one listener. Each constructor
 * fixes a kind code next to the target, and onClick switches on it and casts the target back.
 * Kinds 0 and 4 send Back, kind 1 toggles the third FAQ answer, kind 2 asks IpActivity to refresh
 * its IP info, and kind 3 finishes the privacy policy screen. The update case opens a store
 * listing, either for a named package or for this app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fentalia.proxymaster.data.AppDataBean;
import com.fentalia.proxymaster.view.activity.ConnectReportActivity;
import com.fentalia.proxymaster.view.activity.FAQActivity;
import com.fentalia.proxymaster.view.activity.IpActivity;
import com.fentalia.proxymaster.view.activity.PrivacyPolicyActivity;
import com.fentalia.proxymaster.view.activity.ServerListActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.UpdateDialog;

public final class NavigationClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ConnectReportActivity reportActivity = (ConnectReportActivity)this.target;
         reportActivity.onBackPressed();
         return;
      case 1:
         // Collapse or expand the third FAQ answer
         FAQActivity faqActivity = (FAQActivity)this.target;
         int state = faqActivity.faqState3;
         // State 0 means the answer is shown; a click hides it and flips
         // the state. Any other value leaves it as is.
         if (state == 0) {
            faqActivity.faqText6Id.setVisibility(View.GONE);
            faqActivity.faqUnfold3Img.setVisibility(View.VISIBLE);
            faqActivity.faqReceive3Img.setVisibility(View.GONE);
            faqActivity.faqState3 = 1;
         } else if (state == 1) {
            faqActivity.faqText6Id.setVisibility(View.VISIBLE);
            faqActivity.faqUnfold3Img.setVisibility(View.GONE);
            faqActivity.faqReceive3Img.setVisibility(View.VISIBLE);
            faqActivity.faqState3 = 0;
         }
         return;
      case 2:
         IpActivity ipActivity = (IpActivity)this.target;
         ipActivity.refreshIpInfo();
         return;
      case 3:
         PrivacyPolicyActivity policyActivity = (PrivacyPolicyActivity)this.target;
         // Kotlin's runtime check throws if the cast target is null, before finish is called.
         Intrinsics.checkNotNullParameter(policyActivity, "this$0");
         policyActivity.finish();
         return;
      case 4:
         ServerListActivity serverListActivity = (ServerListActivity)this.target;
         serverListActivity.onBackPressed();
         return;
      default:
         UpdateDialog updateDialog = (UpdateDialog)this.target;
         // The dialog is dismissed only when getCanClose() is false; when it is true, the dialog
         // stays up while the store opens. The close button in ActivityClickListener2 uses the
         // opposite test and exits the process on true.
         if (!updateDialog.dialogData.getCanClose()) {
            updateDialog.dismiss();
         }

         // Open the store page of the next package if one is set, else of this app
         try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String packageName = updateDialog.activity.getPackageName();
            AppDataBean.Data.UpdateDialog updateData = updateDialog.dialogData;
            // getNextPkg() is used when it is non-null and not empty, otherwise this app's own
            // package. A set next package opens that listing, while a null one opens this app's.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + (updateData != null
                    && updateData.getNextPkg() != null && !TextUtils.isEmpty(updateDialog.dialogData.getNextPkg())
                    ? updateDialog.dialogData.getNextPkg() : packageName)));
            // Any exception here, such as no activity able to handle the view intent, is
            // swallowed, and the click then does nothing more.
            updateDialog.activity.startActivity(intent);
         } catch (Exception e) {
         }
         return;
      }
   }

   public NavigationClickListener(UpdateDialog target) {
      this.kind = 5;
      this.target = target;
   }

   public NavigationClickListener(ConnectReportActivity target) {
      this.kind = 0;
      this.target = target;
   }

   public NavigationClickListener(FAQActivity target) {
      this.kind = 1;
      this.target = target;
   }

   public NavigationClickListener(IpActivity target) {
      this.kind = 2;
      this.target = target;
   }

   public NavigationClickListener(PrivacyPolicyActivity target) {
      this.kind = 3;
      this.target = target;
   }

   public NavigationClickListener(ServerListActivity target) {
      this.kind = 4;
      this.target = target;
   }
}
