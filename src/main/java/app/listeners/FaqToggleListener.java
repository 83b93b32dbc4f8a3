package app.listeners;

import android.view.View;

import com.fentalia.proxymaster.view.activity.FAQActivity;

/**
 * Kind 0 toggles the first FAQ answer and any other kind the fifth; both use the same state rule.
 */
public final class FaqToggleListener implements View.OnClickListener {
   public final int kind;
   public final FAQActivity faqActivity;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Collapse or expand the first FAQ answer
         FAQActivity firstActivity = this.faqActivity;
         int firstState = firstActivity.faqState1;
         // State 0 means the answer is shown; a click hides it (8 is GONE, 0 is VISIBLE) and sets
         // state 1, and state 1 reverses this.
         if (firstState == 0) {
            firstActivity.faqText2Id.setVisibility(8);
            firstActivity.faqUnfold1Img.setVisibility(0);
            firstActivity.faqReceive1Img.setVisibility(8);
            firstActivity.faqState1 = 1;
         } else if (firstState == 1) {
            firstActivity.faqText2Id.setVisibility(0);
            firstActivity.faqUnfold1Img.setVisibility(8);
            firstActivity.faqReceive1Img.setVisibility(0);
            firstActivity.faqState1 = 0;
         }
         break;
      default:
         // Collapse or expand the fifth FAQ answer
         FAQActivity fifthActivity = this.faqActivity;
         int fifthState = fifthActivity.faqState5;
         // Same rule as the first answer; values other than 0 or 1 leave the views unchanged.
         if (fifthState == 0) {
            fifthActivity.faqText10Id.setVisibility(8);
            fifthActivity.faqUnfold5Img.setVisibility(0);
            fifthActivity.faqReceive5Img.setVisibility(8);
            fifthActivity.faqState5 = 1;
         } else if (fifthState == 1) {
            fifthActivity.faqText10Id.setVisibility(0);
            fifthActivity.faqUnfold5Img.setVisibility(8);
            fifthActivity.faqReceive5Img.setVisibility(0);
            fifthActivity.faqState5 = 0;
         }
      }

   }

   public FaqToggleListener(FAQActivity faqActivity, int kind) {
      this.kind = kind;
      this.faqActivity = faqActivity;
   }
}
