/*
 * Sets the clock face's circle radius from its measured height on the first pre-draw pass in which
 * the face is shown, then stops listening.
 */
package app.timepicker;

import android.view.ViewTreeObserver;

import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;

public class ClockFacePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final ClockFaceView clockFace;

   @Override
   public boolean onPreDraw() {
      if (!clockFace.isShown()) {
         // While the face is not yet shown, the listener stays for a later pass; returning true
         // lets the frame draw.
         return true;
      } else {
         // The listener is removed before the work, so the radius is computed only once.
         clockFace.getViewTreeObserver().removeOnPreDrawListener(this);
         int halfHeight = clockFace.getHeight() / 2;
         ClockFaceView face = clockFace;
         // Fit the circle radius into the measured height once the view is laid out
         int radius = halfHeight - face.E.o - face.L;
         // The children are rearranged and the hand's w updated only when the radius has changed.
         if (radius != face.circleMargin) {
            face.circleMargin = radius;
            face.arrangeChildren();
            ClockHandView hand = face.E;
            hand.w = face.circleMargin;
            hand.invalidate();
         }

         return true;
      }
   }

   public ClockFacePreDrawListener(ClockFaceView clockFace) {
      this.clockFace = clockFace;
   }
}
