/*
 * Serves two buttons on the FAQ screen, chosen by the kind the caller passes: 0 finishes the
 * activity, and any other value toggles the fourth answer.
 */
package app.listeners;

import android.view.View;

import com.fentalia.proxymaster.view.activity.FAQActivity;

public final class FaqClickListener implements View.OnClickListener {
   public final int kind;
   public final FAQActivity faqActivity;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         FAQActivity closingActivity = this.faqActivity;
         closingActivity.finish();
         break;
      default:
         // Collapse or expand the fourth FAQ answer
         FAQActivity activity = this.faqActivity;
         // A state of 0 means the answer is shown; the click hides faqText8Id, shows the unfold
         // icon, hides the receive icon and sets the state to 1. A state of 1 reverses all three,
         // and any other value leaves the views untouched.
         int state = activity.faqState4;
         if (state == 0) {
            activity.faqText8Id.setVisibility(View.GONE);
            activity.faqUnfold4Img.setVisibility(View.VISIBLE);
            activity.faqReceive4Img.setVisibility(View.GONE);
            activity.faqState4 = 1;
         } else if (state == 1) {
            activity.faqText8Id.setVisibility(View.VISIBLE);
            activity.faqUnfold4Img.setVisibility(View.GONE);
            activity.faqReceive4Img.setVisibility(View.VISIBLE);
            activity.faqState4 = 0;
         }
      }

   }

   public FaqClickListener(FAQActivity faqActivity, int kind) {
      this.kind = kind;
      this.faqActivity = faqActivity;
   }
}
