package n2;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import java.util.List;

// Stands in for Lottie's AnimatableIntegerValue under its shrunk name.
public class a_2 extends AnimatableIntegerValue {
    @SuppressWarnings("unchecked")
    public a_2(List keyframes) {
        super(keyframes);
    }
}
