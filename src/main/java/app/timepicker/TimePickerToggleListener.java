/*
 * Toggle-group callback for a TimePickerView. Its method a requires the stored view to be non-null
 * and reads none of its arguments.
 */
package app.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.timepicker.TimePickerView;

import java.util.Objects;

public class TimePickerToggleListener implements MaterialButtonToggleGroup.e_2 {
   public final TimePickerView timePickerView;

   public TimePickerToggleListener(TimePickerView timePickerView) {
      this.timePickerView = timePickerView;
   }

   @Override
   public void a(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      TimePickerView view = this.timePickerView;
      // Throws NullPointerException if the listener was built with a null view.
      Objects.requireNonNull(view);
   }
}
