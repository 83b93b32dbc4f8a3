package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Stands in for Material's MaterialButtonToggleGroup: e_2 is its button-checked listener.
public class MaterialButtonToggleGroup extends LinearLayout {
    /**
     * Keeps no checked state and calls no listeners, unlike Material's.
     */
    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface e_2 {
        void a(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }
}
