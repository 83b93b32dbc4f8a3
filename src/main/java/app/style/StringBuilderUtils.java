/*
 * Returns a StringBuilder holding prefix, decimal value and suffix, left open for more appends, as
 * checkRadix uses it.
 */
package app.style;

public final class StringBuilderUtils {
    public static StringBuilder concatToBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
