/*
 * Plain string concatenation; a null argument appears as the text "null".
 */
package app.style;

public final class TextHelper {
    /**
     * Joins with no separator, e.g. "ping " and "1.2.3.4" give "ping 1.2.3.4".
     */
    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }
}
