/*
 * Toggles the first or fifth FAQ answer, chosen by the kind the caller passes: 0 for the first,
 * any other value for the fifth. Each answer's open or closed state lives in an int field on
 * FAQActivity, and each toggle swaps the visibility of three views together: the answer text, the
 * unfold icon and the receive icon. ActivityClickListener2, NavigationClickListener and
 * FaqClickListener toggle the second, third and fourth answers the same way.
 */
package app.listeners;

import android.view.View;

import com.fentalia.proxymaster.view.activity.FAQActivity;

public final class FaqToggleListener implements View.OnClickListener {
   /**
    * This is fixed at construction. Only 0 is tested, so a caller passing 1 or 7 gets the fifth
    * answer either way.
    */
   public final int kind;
   public final FAQActivity faqActivity;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Collapse or expand the first FAQ answer
         FAQActivity firstActivity = this.faqActivity;
         int firstState = firstActivity.faqState1;
         // State 0 means the answer is shown; a click hides it and sets
         // state 1, and state 1 reverses this.
         if (firstState == 0) {
            firstActivity.faqText2Id.setVisibility(View.GONE);
            firstActivity.faqUnfold1Img.setVisibility(View.VISIBLE);
            firstActivity.faqReceive1Img.setVisibility(View.GONE);
            firstActivity.faqState1 = 1;
         } else if (firstState == 1) {
            firstActivity.faqText2Id.setVisibility(View.VISIBLE);
            firstActivity.faqUnfold1Img.setVisibility(View.GONE);
            firstActivity.faqReceive1Img.setVisibility(View.VISIBLE);
            firstActivity.faqState1 = 0;
         }
         break;
      default:
         // Collapse or expand the fifth FAQ answer
         FAQActivity fifthActivity = this.faqActivity;
         int fifthState = fifthActivity.faqState5;
         // Same scheme as the first answer: a state of 0 becomes 1 with faqText10Id gone, 1
         // becomes 0 with it visible, and any other value changes nothing.
         if (fifthState == 0) {
            fifthActivity.faqText10Id.setVisibility(View.GONE);
            fifthActivity.faqUnfold5Img.setVisibility(View.VISIBLE);
            fifthActivity.faqReceive5Img.setVisibility(View.GONE);
            fifthActivity.faqState5 = 1;
         } else if (fifthState == 1) {
            fifthActivity.faqText10Id.setVisibility(View.VISIBLE);
            fifthActivity.faqUnfold5Img.setVisibility(View.GONE);
            fifthActivity.faqReceive5Img.setVisibility(View.VISIBLE);
            fifthActivity.faqState5 = 0;
         }
      }

   }

   public FaqToggleListener(FAQActivity faqActivity, int kind) {
      this.kind = kind;
      this.faqActivity = faqActivity;
   }
}
