package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.style.MathUtils;

/**
 * Shared interpolator instances. MotionSpec swaps inflated platform interpolators for these
 * fields.
 */
public class Interpolators {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final TimeInterpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new z0.b_2();
    public static final TimeInterpolator ACCELERATE_INTERPOLATOR =
            new z0.a_2();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR =
            new z0.c_2();

    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR =
            new DecelerateInterpolator();

    /**
     * MathUtils.lerp takes its arguments as stop, start, amount and then start again, unlike this
     * method's start, stop, amount.
     */
    public static float lerp(float start, float stop, float amount) {
        return MathUtils.lerp(stop, start, amount, start);
    }

}
