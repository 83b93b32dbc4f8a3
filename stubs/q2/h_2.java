package q2;

// Stands in for Lottie's FloatParser under its shrunk name.
public final class h_2 {
    public static final g0_2<Float> a = (reader, scale) -> q_2.numbers(reader)[0] * scale;
}
