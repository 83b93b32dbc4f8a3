package q2;

import android.graphics.PointF;

// Stands in for Lottie's PointFParser under its shrunk name: [x, y] scaled.
public final class v_2 {
    public static final g0_2<PointF> a = (reader, scale) -> {
        float[] values = q_2.numbers(reader);
        return new PointF(values[0] * scale, values[values.length > 1 ? 1 : 0] * scale);
    };
}
