package n2;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

// Stands in for Lottie's AnimatableFloatValue under its shrunk name.
public class b_2 extends AnimatableFloatValue {
    @SuppressWarnings("unchecked")
    public b_2(List keyframes) {
        super(keyframes);
    }
}
