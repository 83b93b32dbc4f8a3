package com.google.android.material.behavior;

import android.view.View;

// Stands in for Material's SwipeDismissBehavior: c is the swipe direction (2: either way), s() whether a view may be swiped away.
public class SwipeDismissBehavior {
    public int c = 2;

    public boolean s(View view) {
        return true;
    }
}
