package app.timepicker;

import android.os.Build;
import android.view.View;

import com.google.android.material.timepicker.ClockFaceView;
import com.fentalia.proxymaster.R;

public class ClockFaceAccessibilityDelegate extends p0.a_2 {
   public final ClockFaceView clockFace;

   public ClockFaceAccessibilityDelegate(ClockFaceView clockFace) {
      this.clockFace = clockFace;
   }

   @Override
   public void d(View host, q0.b_2 info) {
      a.onInitializeAccessibilityNodeInfo(host, info.a);
      // Every host must carry an Integer under this tag; an unset tag throws on unboxing.
      int index = (Integer) host.getTag(R.id.material_value_index);
      if (index > 0) {
         View previous = clockFace.H.get(index - 1);
         // Traversal order can only be set from API 22; older devices keep the default order.
         if (Build.VERSION.SDK_INT >= 22) {
            info.a.setTraversalAfter(previous);
         }
      }

      q0.b_2.c_2 itemInfo = q0.b_2.c_2.a(0, 1, index, 1, false, host.isSelected());
      info.n(itemInfo);
   }
}
