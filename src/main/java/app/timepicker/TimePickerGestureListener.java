/*
 * Double-tap listener for a TimePickerView. It returns whatever SimpleOnGestureListener reports,
 * after requiring the stored view to be non-null.
 */
package app.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

import java.util.Objects;

public class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final TimePickerView timePickerView;

   public TimePickerGestureListener(TimePickerView timePickerView) {
      this.timePickerView = timePickerView;
   }

   @Override
   public boolean onDoubleTap(MotionEvent event) {
      // The base onDoubleTap returns false, so a double tap is reported as not handled.
      boolean handled = super.onDoubleTap(event);
      TimePickerView view = this.timePickerView;
      Objects.requireNonNull(view);
      return handled;
   }
}
