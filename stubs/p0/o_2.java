package p0;

import android.view.View;

import java.util.WeakHashMap;

// Stands in for ViewCompat under its shrunk name: a holds the property animators by view.
public final class o_2 {
    public static final WeakHashMap<View, q_2> a = new WeakHashMap<>();
}
