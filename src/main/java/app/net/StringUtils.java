/*
 * Appends a long to a prefix, e.g. ("n=", 5) gives "n=5".
 */
package app.net;

public final class StringUtils {
    public static String joinWithLong(String prefix, long suffix) {
        return new StringBuilder().append(prefix).append(suffix).toString();
    }

}
