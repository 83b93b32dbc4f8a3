package z0;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

// Stands in for androidx.interpolator's FastOutLinearInInterpolator under its shrunk name.
public class a_2 extends FastOutLinearInInterpolator {
}
