/*
 * Adds accessibility data to each value view on a ClockFaceView. This covers its position, read
 * from a view tag, a traversal order after the previous value, and its place as a cell in a
 * one-row collection.
 */
package app.timepicker;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.timepicker.ClockFaceView;
import com.fentalia.proxymaster.R;

public class ClockFaceAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final ClockFaceView clockFace;

   public ClockFaceAccessibilityDelegate(ClockFaceView clockFace) {
      this.clockFace = clockFace;
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      // The host must carry an Integer tag under material_value_index; unboxing throws if the tag
      // is missing.
      int index = (Integer) host.getTag(R.id.material_value_index);
      if (index > 0) {
         // Index 0 has no predecessor. From index 1 on, traversal follows the view at index - 1 in
         // H, and setTraversalAfter only exists from API 22.
         View previous = clockFace.H.get(index - 1);
         if (Build.VERSION.SDK_INT >= 22) {
            info.setTraversalAfter(previous);
         }
      }

      // The cell is row 0 with the index as its column, spans one row and one column, is not a
      // heading, and is selected when the host is. For example, index 3 becomes column 3.
      AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, host.isSelected());
      info.setCollectionItemInfo(itemInfo);
   }
}
