package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import app.timepicker.RadialViewGroup;

// Stands in for Material's ClockFaceView on the project's RadialViewGroup: the hand E (kept off the circle), value views H, hand padding L.
public class ClockFaceView extends RadialViewGroup {
    public final ClockHandView E;
    public final SparseArray<TextView> H = new SparseArray<>();
    public int L;

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        E = new ClockHandView(context);
        E.setTag("skip");
        addView(E);
    }
}
