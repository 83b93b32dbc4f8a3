/*
 * Groups static helpers: a map lookup with a fallback, sRGB decode and encode, a coroutine job
 * check, ARGB blending and two type tests. blendColors is the only method here that calls others:
 * it decodes channels with srgbToLinear, mixes them and re-encodes with linearToSrgb.
 */
package app.style;

import ec.q_2;
import ec.s_2;
import ec.t0_2;
import ec.w0_2;
import ec.x_2;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

import ra.k0_2;

import kotlin.jvm.internal.Intrinsics;

public class ColorUtils {
    /**
     * Returns the value stored under key in za.k_2.d, or ra.m_2.h(key) when the key is absent or
     * maps to null.
     */
    public static final ra.n_2 resolveClassOrDefault(k0_2 key) {
        Intrinsics.checkNotNullParameter(key, "<this>");
        ra.n_2 mapped = (ra.n_2) ((HashMap) za.k_2.d).get(key);
        return mapped == null ? ra.m_2.h(key) : mapped;
    }

    /**
     * Values up to 0.04045 use the linear segment and others the 2.4 power curve, so 0.5 decodes
     * to about 0.214.
     */
    public static float srgbToLinear(float channel) {
        return channel <= 0.04045f ? channel / 12.92f : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * The exponent is 1/2.4 as a float, so 0.214 encodes back to about 0.5.
     */
    public static float linearToSrgb(float channel) {
        return channel <= 0.0031308f ? channel * 12.92f : (float) (Math.pow(channel, 0.4166666567325592d) * ((double) 1.055f) - ((double) 0.055f));
    }

    public static final void ensureJobActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        // A context without this entry passes. Otherwise the method throws whatever
        // getCancellationException() returns when isActive() is false.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Equal colors return at once, skipping every conversion.
     */
    public static int blendColors(float t, int from, int to) {
        if (from == to) {
            return from;
        }
        // Alpha is only scaled to 0..1, never gamma-decoded, so 0x80 in the top byte gives about
        // 0.502.
        float fromAlpha = ((float) ((from >> 24) & 255)) / 255.0f;
        float fromRed = ColorUtils.srgbToLinear(((float) ((from >> 16) & 255)) / 255.0f);
        float fromGreen = ColorUtils.srgbToLinear(((float) ((from >> 8) & 255)) / 255.0f);
        float fromBlue = ColorUtils.srgbToLinear(((float) (from & 255)) / 255.0f);
        float toRed = ColorUtils.srgbToLinear(((float) ((to >> 16) & 255)) / 255.0f);
        float toGreen = ColorUtils.srgbToLinear(((float) ((to >> 8) & 255)) / 255.0f);
        float toBlue = ColorUtils.srgbToLinear(((float) (to & 255)) / 255.0f);
        // MathUtils.lerp gets the target, the start, t and the start again, in that order.
        float mixAlpha = MathUtils.lerp(((float) ((to >> 24) & 255)) / 255.0f, fromAlpha, t, fromAlpha);
        float mixRed = MathUtils.lerp(toRed, fromRed, t, fromRed);
        float mixGreen = MathUtils.lerp(toGreen, fromGreen, t, fromGreen);
        float mixBlue = MathUtils.lerp(toBlue, fromBlue, t, fromBlue);

        float srgbRed = ColorUtils.linearToSrgb(mixRed) * 255.0f;
        float srgbGreen = ColorUtils.linearToSrgb(mixGreen) * 255.0f;
        float srgbBlue = ColorUtils.linearToSrgb(mixBlue) * 255.0f;

        // Channels are scaled back to 0..255, rounded and packed as ARGB, and an alpha of 128 or
        // more sets the sign bit.
        return (Math.round(mixAlpha * 255.0f) << 24) | (Math.round(srgbRed) << 16) | (Math.round(srgbGreen) << 8) | Math.round(srgbBlue);
    }

    /**
     * True when Z0() gives a q_2, or an s_2 whose d1() is a q_2.
     */
    public static final boolean isNullableLiteral(x_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        w0_2 unwrapped = type.Z0();
        return unwrapped instanceof q_2 ? true : (unwrapped instanceof s_2) && (((s_2) unwrapped).d1() instanceof q_2);
    }

    public static final boolean isPureNullType(x_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return t0_2.g(type);
    }
}
