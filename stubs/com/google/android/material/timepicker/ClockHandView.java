package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

// Stands in for Material's ClockHandView (package-private there): o is the selector radius, w the radius the hand reaches.
public class ClockHandView extends View {
    public int o;
    public int w;

    public ClockHandView(Context context) {
        super(context);
    }
}
