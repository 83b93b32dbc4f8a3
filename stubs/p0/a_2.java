package p0;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import q0.b_2;

// Stands in for AccessibilityDelegateCompat under its shrunk name: a is the platform's default delegate, d() fills node info.
public class a_2 extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void d(View host, b_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        d(host, new b_2(info.unwrap()));
    }
}
