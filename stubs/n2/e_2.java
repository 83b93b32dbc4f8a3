package n2;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;

import java.util.List;

// Stands in for Lottie's AnimatablePointValue under its shrunk name.
public class e_2 extends AnimatablePointValue {
    @SuppressWarnings("unchecked")
    public e_2(List keyframes) {
        super(keyframes);
    }
}
