package q0;

import android.view.accessibility.AccessibilityNodeInfo;

// Stands in for AccessibilityNodeInfoCompat under its shrunk name: a is the platform node, n() sets its collection item info.
public class b_2 {
    public final AccessibilityNodeInfo a;

    public b_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void n(Object itemInfo) {
        a.setCollectionItemInfo(itemInfo == null ? null : ((c_2) itemInfo).info);
    }

    public static class c_2 {
        public final AccessibilityNodeInfo.CollectionItemInfo info;

        c_2(AccessibilityNodeInfo.CollectionItemInfo info) {
            this.info = info;
        }

        public static c_2 a(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
            return new c_2(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
        }
    }
}
