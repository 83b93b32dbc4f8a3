package q2;

// Stands in for Lottie's IntegerParser under its shrunk name.
public final class e_2 {
    public static final g0_2<Integer> a = (reader, scale) -> Math.round(q_2.numbers(reader)[0] * scale);
}
