/*
 * Reads bounds and flexibility from a type's Z0() form, and turns accessor names into property
 * names. toPropertyName accepts a name only if it starts with the prefix and the next character is
 * not a lowercase ASCII letter. It then adds a replacement prefix, returns the name unchanged, or
 * strips the prefix and adjusts the case of the remainder, checking that remainder with f_2.l.
 */
package app.style;

import ec.c0_2;
import ec.s_2;
import ec.w0_2;
import ec.x_2;

import java.util.Iterator;

import kotlin.ranges.IntRange;

import kotlin.NoWhenBranchMatchedException;

import nb.f_2;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public class FlexibleTypes {
    /**
     * Takes field k of an s_2 and returns a c0_2 as it is; any other kind throws
     * NoWhenBranchMatchedException.
     */
    public static final c0_2 lowerBound(x_2 type) {
        c0_2 bound;
        Intrinsics.checkNotNullParameter(type, "<this>");
        w0_2 unwrapped = type.Z0();
        if (unwrapped instanceof s_2) {
            bound = ((s_2) unwrapped).k;
        } else if (unwrapped instanceof c0_2) {
            bound = (c0_2) unwrapped;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return bound;
    }

    /**
     * Same dispatch as lowerBound, but takes field l of an s_2.
     */
    public static final c0_2 upperBound(x_2 type) {
        c0_2 bound;
        Intrinsics.checkNotNullParameter(type, "<this>");
        w0_2 unwrapped = type.Z0();
        if (unwrapped instanceof s_2) {
            bound = ((s_2) unwrapped).l;
        } else if (unwrapped instanceof c0_2) {
            bound = (c0_2) unwrapped;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return bound;
    }

    /**
     * This cast is unchecked, so a Z0() that is not an s_2 throws ClassCastException;
     * isFlexibleType tests for this.
     */
    public static final s_2 asFlexibleType(x_2 type) {
        return (s_2) type.Z0();
    }

    public static final boolean isFlexibleType(x_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return type.Z0() instanceof s_2;
    }

    /**
     * Mask 4 sets removePrefix and keeps addPrefix, so with z true "setFoo" becomes "isFoo".
     */
    public static final f_2 toSetterName(f_2 name, boolean z) {
        return toPropertyName(name, "set", false, z ? "is" : null, 4);
    }

    /**
     * Bit 4 of defaultsMask forces removePrefix to true and bit 8 forces addPrefix to null,
     * overriding the arguments.
     */
    public static f_2 toPropertyName(f_2 name, String prefix, boolean removePrefix, String addPrefix, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            removePrefix = true;
        }
        String propertyName;
        if ((defaultsMask & 8) != 0) {
            addPrefix = null;
        }
        if (name.k) {
            return null;
        }
        String methodName = name.h();
        Intrinsics.checkNotNullExpressionValue(methodName, "methodName.identifier");
        // The match is case-sensitive, and '{' follows 'z', so for prefix "set" the name "settle"
        // returns null while "setTitle" goes on.
        if (StringsKt.startsWith(methodName, prefix, false)) {
            int length = prefix.length();
            if (methodName.length() != length) {
                char charAt = methodName.charAt(length);
                if (!('a' <= charAt && charAt < '{')) {
                    // A replacement prefix wins, and its result is built without the f_2.l check.
                    if (addPrefix != null) {
                        propertyName = Intrinsics.stringPlus(addPrefix, StringsKt.removePrefix(methodName, prefix));
                        return f_2.k(propertyName);
                    } else if (!removePrefix) {
                        return name;
                    } else {
                        propertyName = StringsKt.removePrefix(methodName, prefix);
                        // The ternary binds loosest, so an empty remainder skips the case
                        // handling.
                        if (propertyName.length() == 0 ? false : true && c0.b_2.f(propertyName, 0, true)) {
                            if (propertyName.length() != 1 && c0.b_2.f(propertyName, 1, true)) {
                                IntRange range = new IntRange(0, propertyName.length() - 1);
                                Iterator it = range.iterator();
                                Object firstNonUpper;
                                // find the first index that is not an upper-case letter
                                while (true) {
                                    if (!it.hasNext()) {
                                        firstNonUpper = null;
                                        break;
                                    }
                                    Object next = it.next();
                                    if (!c0.b_2.f(propertyName, ((Number) next).intValue(), true)) {
                                        firstNonUpper = next;
                                        break;
                                    }
                                }
                                Integer num = (Integer) firstNonUpper;
                                if (num == null) {
                                    propertyName = c0.b_2.j(propertyName, true);
                                } else {
                                    // Since indices 0 and 1 passed, num is at least 2. With num 3,
                                    // substring(0, 2) goes through c0.b_2.j and substring(2) is
                                    // kept as it is.
                                    propertyName = c0.b_2.j(propertyName.substring(0, num.intValue() - 1), true) + propertyName.substring(num.intValue() - 1);
                                }
                            } else {
                                // Only a first character from 'A' to 'Z' is lowered ('[' follows
                                // 'Z'), so the remainder "X" becomes "x".
                                char charAt2 = propertyName.charAt(0);
                                if ('A' <= charAt2 && charAt2 < '[') {
                                    char lowerCase = Character.toLowerCase(charAt2);
                                    String substring = propertyName.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                                    propertyName = Intrinsics.stringPlus(String.valueOf(lowerCase), substring);
                                }
                            }
                        }
                        if (f_2.l(propertyName)) {
                            return f_2.k(propertyName);
                        }
                    }
                }
            }
        }
        // Null covers a missing or bare prefix, a lowercase letter after it, and a remainder
        // rejected by f_2.l.
        return null;
    }
}
