package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-property timings and values, keyed by ObjectAnimator property name. Equality and hash use
 * only timings.
 */
public class MotionSpec {
    public final SimpleArrayMap<String, MotionTiming> timings = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues =
            new SimpleArrayMap<>();

    /**
     * Every animator must be an ObjectAnimator or IllegalArgumentException is thrown. An empty
     * list gives an empty spec. A repeated property name replaces the earlier entry in both maps.
     */
    public static MotionSpec fromAnimators(List<Animator> modificationList) {
        MotionSpec spec = new MotionSpec();

        int size = modificationList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = modificationList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();

                PropertyValuesHolder[] valuesHolder = objectAnimator.getValues();
                spec.propertyValues.put(propertyName, valuesHolder);

                String propertyName2 = objectAnimator.getPropertyName();
                long delay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // A null interpolator counts as accelerate-decelerate. Matching is by type, so any
                // custom factor on an accelerate or decelerate interpolator is replaced by the
                // shared instance. Other types are kept unchanged.
                if (interpolator instanceof AccelerateDecelerateInterpolator
                        || interpolator == null) {
                    interpolator = Interpolators.FAST_OUT_SLOW_IN_INTERPOLATOR;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.FAST_OUT_LINEAR_IN_INTERPOLATOR;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.LINEAR_OUT_SLOW_IN_INTERPOLATOR;
                }

                MotionTiming timing = new MotionTiming(delay, duration, interpolator);
                // Repeat settings are not constructor arguments, so they are copied afterwards.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                spec.timings.put(propertyName2, timing);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }

        return spec;
    }

    /**
     * Returns a {@link MotionTiming} containing animation timings and interpolator information
     * corresponding to property {@code propertyName}.
     *
     * @param propertyName the name of the property to get the motion timing
     */
    public MotionTiming getTiming(String propertyName) {
        // A missing property throws rather than returning null, so callers should only ask for
        // names the spec holds.
        if (timings.getOrDefault(propertyName, null) != null) {
            return timings.getOrDefault(propertyName, null);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns a {@link MotionSpec} creating from the motion resource id contained by the attribute
     * {@code index} in {@code attributes} or {@code null} if {@code attributes} does not contain
     * {@code index} or the resource associated with {@code index} cannot be loaded.
     *
     * <p>Note that this method can instantiate {@link MotionSpec} from the following types: <br>
     * - Resource id of {@link AnimatorSet} of {@link ObjectAnimator}s<br>
     * - Resource id of {@link ObjectAnimator}
     */
    public static MotionSpec fromAttributes(
            Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            // A value that is not a resource reference gives id 0, and the method returns null.
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return fromResource(context, resourceId);
            }
        }
        return null;
    }

    /**
     * Returns a {@link MotionSpec} creating from motion resource id {@code id}.
     *
     * <p>Note that this method can instantiate {@link MotionSpec} from the following types: <br>
     * - Resource id of {@link AnimatorSet} of {@link ObjectAnimator}s<br>
     * - Resource id of {@link ObjectAnimator}
     */
    public static MotionSpec fromResource(Context context, int id) {
        // Any failure returns null instead of throwing. This includes an unknown id or a
        // non-ObjectAnimator child rejected by fromAnimators.
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            // Only direct children are taken. A nested AnimatorSet is not an ObjectAnimator, so it
            // makes fromAnimators throw, which the catch below turns into null.
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            } else if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            } else {
                return null;
            }
        } catch (Exception e) {
            Integer.toHexString(id);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }
        MotionSpec spec = (MotionSpec) o;
        return timings.equals(spec.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        return '\n'
                + MotionSpec.class.getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }

}
