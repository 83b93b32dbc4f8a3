/*
 * Blends two packed ARGB ints for property animations: alpha is blended as a plain 0..1 fraction,
 * while red, green and blue are decoded with a 2.2 power, blended, and re-encoded with the inverse
 * power before being packed back into one int.
 */
package animation;

import android.animation.TypeEvaluator;

import app.style.MathUtils;

// Interpolates ARGB colors with the RGB channels blended in linear (gamma 2.2) space.
public class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator instance = new ArgbEvaluator();

    @Override
    public Object evaluate(float startValue, Object fromValue, Object toValue) {
        // Both values must be boxed Integers; a null or any other type throws here when cast and
        // unboxed.
        int fv = (int) fromValue;
        int tv = (int) toValue;
        float fa = (float) ((fv >> 24) & 255) / 255.0f;
        float fr = (float) Math.pow(((fv >> 16) & 255) / 255.0f, 2.2d);
        float fg = (float) Math.pow(((fv >> 8) & 255) / 255.0f, 2.2d);
        float fb = (float) Math.pow((((float) (fv & 255)) / 255.0f), 2.2d);
        float ta = (float) ((tv >> 24) & 255) / 255.0f;
        float tr = (float) Math.pow(((tv >> 16) & 255) / 255.0f, 2.2d);
        float tg = (float) Math.pow(((tv >> 8) & 255) / 255.0f, 2.2d);
        float tb = (float) Math.pow((((float) (tv & 255)) / 255.0f), 2.2d);
        float a = MathUtils.lerp(ta, fa, startValue, fa);
        float r = MathUtils.lerp(tr, fr, startValue, fr);
        float g = MathUtils.lerp(tg, fg, startValue, fg);
        // Re-encoding makes blends brighter than plain byte averaging: a blended linear 0.5
        // becomes 0.5^(1/2.2) ≈ 0.730, which rounds to 186 rather than 128.
        float red = (float) Math.pow(r, 0.45454545454545453d);
        float green = (float) Math.pow(g, 0.45454545454545453d);
        float blue = ((float) Math.pow(MathUtils.lerp(tb, fb, startValue, fb), 0.45454545454545453d)) * 255.0f;
        return Integer.valueOf(Math.round(blue) | (Math.round(a * 255.0f) << 24) | (Math.round(red * 255.0f) << 16) | (Math.round(green * 255.0f) << 8));
    }

}
