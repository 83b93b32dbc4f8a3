package animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import java.util.Objects;

// Stands in for Material's MotionTiming: delay, duration, interpolator and repeat settings of one property.
public class MotionTiming {
    public final long delay;
    public final long duration;
    /**
     * A null interpolator makes equals and hashCode throw here, whereas Material's MotionTiming
     * falls back to its default fast-out-slow-in interpolator.
     */
    public final TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode = ValueAnimator.RESTART;

    public MotionTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MotionTiming)) {
            return false;
        }
        MotionTiming that = (MotionTiming) o;
        return delay == that.delay && duration == that.duration && repeatCount == that.repeatCount
                && repeatMode == that.repeatMode && interpolator.getClass() == that.interpolator.getClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, duration, interpolator.getClass(), repeatCount, repeatMode);
    }
}
