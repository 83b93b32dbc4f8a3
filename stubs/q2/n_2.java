package q2;

import com.airbnb.lottie.value.ScaleXY;

// Stands in for Lottie's ScaleXYParser under its shrunk name: percentages [x, y] as factors.
public final class n_2 {
    public static final g0_2<ScaleXY> a = (reader, scale) -> {
        float[] values = q_2.numbers(reader);
        return new ScaleXY(values[0] / 100f * scale, values[values.length > 1 ? 1 : 0] / 100f * scale);
    };
}
