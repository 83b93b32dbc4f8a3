/*
 * Forwards touches to a gesture detector only while the touched view is checked. For an unchecked
 * view it returns false, leaving the event to the view's normal handling.
 */
package app.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.google.android.material.timepicker.TimePickerView;

public class CheckableTouchListener implements View.OnTouchListener {
   public final GestureDetector gestureDetector;

   public CheckableTouchListener(TimePickerView timePickerView, GestureDetector gestureDetector) {
      this.gestureDetector = gestureDetector;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // The view must implement Checkable, or this cast throws ClassCastException.
      return ((Checkable)view).isChecked() ? this.gestureDetector.onTouchEvent(event) : false;
   }
}
