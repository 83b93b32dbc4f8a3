/*
 * Dispatches clicks for four screens and an update dialog through one listener. Each constructor
 * fixes a kind code next to the target, and onClick switches on that code and casts the target
 * back. The FAQ case flips faqState2 on the activity, the same state-and-visibility scheme the
 * other FAQ listeners use for answers 1, 3, 4 and 5. The agreement case stores a preference before
 * moving on, and the last case may end the whole process.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.fentalia.proxymaster.view.activity.FAQActivity;
import com.fentalia.proxymaster.view.activity.IpActivity;
import com.fentalia.proxymaster.view.activity.PrivacyAgreementActivity;
import com.fentalia.proxymaster.view.activity.ServerListActivity;
import com.fentalia.proxymaster.view.activity.StartShowActivity;

import java.util.Objects;

import app.dialog.UpdateDialog;
import app.net.PrefStore;

public final class ActivityClickListener2 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Collapse or expand the second FAQ answer
         FAQActivity faqActivity = (FAQActivity)this.target;
         int state = faqActivity.faqState2;
         // State 0 means the answer is shown; a click hides it and sets state 1, and
         // state 1 shows it again. Other values do nothing.
         if (state == 0) {
            faqActivity.faqText4Id.setVisibility(View.GONE);
            faqActivity.faqUnfold2Img.setVisibility(View.VISIBLE);
            faqActivity.faqReceive2Img.setVisibility(View.GONE);
            faqActivity.faqState2 = 1;
         } else if (state == 1) {
            faqActivity.faqText4Id.setVisibility(View.VISIBLE);
            faqActivity.faqUnfold2Img.setVisibility(View.GONE);
            faqActivity.faqReceive2Img.setVisibility(View.VISIBLE);
            faqActivity.faqState2 = 0;
         }
         return;
      case 1:
         IpActivity ipActivity = (IpActivity)this.target;
         ipActivity.onBackPressed();
         return;
      case 2:
         PrivacyAgreementActivity agreementActivity = (PrivacyAgreementActivity)this.target;
         Objects.requireNonNull(agreementActivity);
         PrefStore prefStore = PrefStore.instance;
         // Sets isFirstIn to false through PrefStore's shared editor, and apply writes it out
         // before the next screen is started.
         prefStore.editor.putBoolean("isFirstIn", false);
         prefStore.editor.apply();
         Intent intent = new Intent(agreementActivity, StartShowActivity.class);
         agreementActivity.startActivity(intent);
         // Finishing after startActivity drops the agreement screen from the back stack, so Back
         // from StartShowActivity does not return to it.
         agreementActivity.finish();
         return;
      case 3:
         ServerListActivity serverListActivity = (ServerListActivity)this.target;
         // This is the same refresh that ServerListRefreshListener starts on a swipe.
         serverListActivity.refreshServers();
         return;
      default:
         UpdateDialog updateDialog = (UpdateDialog)this.target;
         updateDialog.dismiss();
         // The process exits only when getCanClose() returns true, and only after the dialog is
         // dismissed; otherwise the click just closes the dialog. System.exit(0) ends the whole
         // process, not just this activity. NavigationClickListener's update case uses the
         // opposite test, dismissing only on false.
         if (updateDialog.dialogData.getCanClose()) {
            System.exit(0);
         }
         return;
      }
   }

   public ActivityClickListener2(UpdateDialog target) {
      this.kind = 4;
      this.target = target;
   }

   public ActivityClickListener2(FAQActivity target) {
      this.kind = 0;
      this.target = target;
   }

   public ActivityClickListener2(IpActivity target) {
      this.kind = 1;
      this.target = target;
   }

   public ActivityClickListener2(PrivacyAgreementActivity target) {
      this.kind = 2;
      this.target = target;
   }

   public ActivityClickListener2(ServerListActivity target) {
      this.kind = 3;
      this.target = target;
   }
}
