package app.style;

// Stands in for the same lerp outline under its shrunk name; hands on to MathUtils.lerp.
public final class o_2 {
    public static float a(float stop, float start, float amount, float base) {
        return MathUtils.lerp(stop, start, amount, base);
    }
}
