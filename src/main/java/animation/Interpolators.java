/*
 * Shared, stateless easing curves from the platform and AndroidX, which MotionSpec uses as the
 * defaults it maps other interpolators onto, plus a float blend helper.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.style.MathUtils;

public class Interpolators {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR =
            new FastOutSlowInInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR =
            new FastOutLinearInInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR =
            new LinearOutSlowInInterpolator();

    public static final TimeInterpolator DECELERATE_INTERPOLATOR =
            new DecelerateInterpolator();

    /**
     * Passes the arguments to MathUtils.lerp as stop, start, amount and start again, which is the
     * same order ArgbEvaluator uses for its color channels.
     */
    public static float lerp(float start, float stop, float amount) {
        return MathUtils.lerp(stop, start, amount, start);
    }

}
