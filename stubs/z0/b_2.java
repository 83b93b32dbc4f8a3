package z0;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

// Stands in for androidx.interpolator's FastOutSlowInInterpolator under its shrunk name.
public class b_2 extends FastOutSlowInInterpolator {
}
