package n2;

import com.airbnb.lottie.model.animatable.AnimatableScaleValue;

import java.util.List;

// Stands in for Lottie's AnimatableScaleValue under its shrunk name.
public class d_2 extends AnimatableScaleValue {
    @SuppressWarnings("unchecked")
    public d_2(List keyframes) {
        super(keyframes);
    }
}
