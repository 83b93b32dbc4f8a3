/*
 * Holds static helpers of several kinds: Lottie property parsers, name joining and escaping, small
 * argument checks, character tests and a recursive type resolver. Each parse method wraps the
 * keyframe list returned by q2.q_2.a in an animatable value. The parse methods differ only in the
 * per-value parser passed in and in whether values are multiplied by Utils.dpScale() or by 1.0.
 * joinPathSegments runs escapeIdentifier on every segment, and checkRadix builds its message
 * through StringBuilderUtils.concatToBuilder. findUnderlyingType calls itself with one shared
 * visited set, so each step depends on the keys earlier steps have added.
 */
package app.style;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import ec.s0_2;

import java.util.HashSet;
import java.util.List;

import kotlin.ranges.IntRange;

import q2.g0_2;
import q2.v_2;

import kotlin.jvm.internal.Intrinsics;

public class DescriptorUtils {
    public static AnimatableIntegerValue parseIntegerProperty(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parseKeyframes(jsonReader, composition, q2.e_2.a));
    }

    /**
     * Passes scaled = true, so, unlike parseKeyframes, its values are multiplied by
     * Utils.dpScale().
     */
    public static AnimatableFloatValue parseRawScalar(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return parseScalarProperty(jsonReader, composition, true);
    }

    /**
     * With scaled false the factor is 1.0, which leaves the parsed values as read.
     */
    public static AnimatableFloatValue parseScalarProperty(JsonReader jsonReader, LottieComposition composition, boolean scaled) throws IOException {
        return new AnimatableFloatValue(q2.q_2.a(jsonReader, composition, scaled ? Utils.dpScale() : 1.0f, q2.h_2.a));
    }

    /**
     * Uses a scale of 1.0 through parseKeyframes, while parseVectorProperty below applies
     * Utils.dpScale().
     */
    public static AnimatableScaleValue parsePointProperty(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatableScaleValue(parseKeyframes(jsonReader, composition, q2.n_2.a));
    }

    public static AnimatablePointValue parseVectorProperty(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(q2.q_2.a(jsonReader, composition, Utils.dpScale(), v_2.a));
    }

    /**
     * Shared by the integer and scale parsers; it fixes the scale factor at 1.0 so values come
     * through unchanged.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader jsonReader, LottieComposition composition, g0_2<T> parser) throws IOException {
        return q2.q_2.a(jsonReader, composition, 1.0f, parser);
    }

    public static final nb.c_2 childOf(nb.c_2 fqName, String str) {
        return fqName.c(nb.f_2.k(str));
    }

    /**
     * Differs from childOf by calling i() on the child and requiring a non-null result, throwing
     * otherwise with the Kotlin source expression as its message.
     */
    public static final nb.c_2 toSafeChild(nb.d_2 fqName, String str) {
        nb.c_2 child = fqName.c(nb.f_2.k(str)).i();
        Intrinsics.checkNotNullExpressionValue(child, "child(Name.identifier(name)).toSafe()");
        return child;
    }

    public static final String joinPathSegments(List<nb.f_2> pathSegments) {
        Intrinsics.checkNotNullParameter(pathSegments, "pathSegments");
        StringBuilder builder = new StringBuilder();
        // Puts '.' only between segments and escapes each one first, so segments a and my-x give
        // a.`my-x`, and an empty list gives the empty string.
        for (nb.f_2 segment : pathSegments) {
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(escapeIdentifier(segment));
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    // Wraps the name in backticks when it is a keyword or contains characters other than letters, digits and '_'.
    public static final String escapeIdentifier(nb.f_2 name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        boolean needsEscaping = false;
        // When k is set, the text checks are skipped and the name is returned unescaped.
        if (!name.k) {
            String text = name.g();
            Intrinsics.checkNotNullExpressionValue(text, "asString()");
            if (pb.e_2.a.contains(text)) {
                needsEscaping = true;
            } else {
                // Any single character other than a letter, digit or '_' forces escaping; an empty
                // name passes the loop and stays unquoted.
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if (!Character.isLetterOrDigit(ch) && ch != '_') {
                        needsEscaping = true;
                        break;
                    }
                }
            }
        }
        String result;
        if (needsEscaping) {
            String text = name.g();
            Intrinsics.checkNotNullExpressionValue(text, "asString()");
            result = Intrinsics.stringPlus(String.valueOf('`') + text, "`");
        } else {
            result = name.g();
            Intrinsics.checkNotNullExpressionValue(result, "asString()");
        }
        return result;
    }

    /**
     * The message goes through String.valueOf, so a null message gives the text null.
     */
    public static <T> T requireNonNull(T value, Object message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    /**
     * Zero passes; only negative values throw, and the exception has no message.
     */
    public static int requireNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Accepts 2 through 36 inclusive; for radix 40 the message reads radix 40 was not in valid
     * range 2..36.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException(StringBuilderUtils.concatToBuilder("radix ", radix, " was not in valid range ").append(new IntRange(2, 36))
                .toString());
    }

    public static final boolean isWhitespaceChar(char ch) {
        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace excludes.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        char upperCase;
        char upperCase2;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the upper-case forms, then the lower case of those forms, also matches letters
        // whose upper-case mappings differ but fold to the same lower case.
        upperCase = Character.toUpperCase(first);
        upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Returns null when the key from R(type) is already in visited, which ends cycles; the set
     * fills as the search goes, so a set reused from an earlier call makes those keys give null
     * too.
     */
    public static final hc.g_2 findUnderlyingType(s0_2 context, hc.g_2 type, HashSet<hc.k_2> visited) {
        hc.g_2 result;
        hc.k_2 key = context.R(type);
        if (!visited.add(key)) {
            return null;
        }
        hc.l_2 linked = context.a0(key);
        // With an a0 link the search moves on to j0(linked); a null result anywhere below ends the
        // whole search with null.
        if (linked != null) {
            hc.g_2 linkedType = context.j0(linked);
            hc.g_2 underlying = findUnderlyingType(context, linkedType, visited);
            if (underlying == null) {
                return null;
            }
            if (context.L(underlying) || !context.O(type)) {
                return underlying;
            }
            result = context.y(underlying);
        } else {
            // A key for which k0 is false is the base case, and type itself is the answer.
            if (!context.k0(key)) {
                return type;
            }
            hc.g_2 nextType = context.T(type);
            if (nextType == null) {
                return null;
            }
            hc.g_2 underlying = findUnderlyingType(context, nextType, visited);
            if (underlying == null) {
                return null;
            }
            if (!context.L(type)) {
                return underlying;
            }
            // When L(type) holds, type is kept if the underlying type satisfies L or is an h_2
            // accepted by C; otherwise y(underlying) is returned.
            result = ((context.L(underlying) || ((underlying instanceof hc.h_2) && context.C((hc.h_2) underlying))) ? 1 : 0) != 0 ? type : context.y(underlying);
        }
        return result;
    }
}
