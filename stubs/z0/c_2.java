package z0;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

// Stands in for androidx.interpolator's LinearOutSlowInInterpolator under its shrunk name.
public class c_2 extends LinearOutSlowInInterpolator {
}
