package app.style;

// Stands in for the library lerp outline: (stop - start) * amount + start.
public final class MathUtils {
    public static float lerp(float stop, float start, float amount, float base) {
        return (stop - start) * amount + base;
    }
}
