package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

// Stands in for ViewCompat under another name; hands on to offsetLeftAndRight.
public final class ViewHelper {
    public static void offsetHorizontally(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
