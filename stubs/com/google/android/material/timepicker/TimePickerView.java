package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

// Stands in for Material's TimePickerView (package-private there): the view only.
public class TimePickerView extends ConstraintLayout {
    /**
     * Unlike Material's, it inflates no clock face or chips.
     */
    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
