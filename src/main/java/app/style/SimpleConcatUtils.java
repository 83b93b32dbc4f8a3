/*
 * Joins prefix, the decimal value and suffix, so ("a", 5, "b") gives "a5b".
 */
package app.style;

public final class SimpleConcatUtils {
    public static String concatThreeParts(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
