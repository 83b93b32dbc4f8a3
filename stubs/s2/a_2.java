package s2;

import com.airbnb.lottie.value.Keyframe;

// Stands in for Lottie's Keyframe under its shrunk name: a static keyframe.
public class a_2<T> extends Keyframe<T> {
    public a_2(T value) {
        super(value);
    }
}
