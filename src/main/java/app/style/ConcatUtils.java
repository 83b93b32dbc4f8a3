/*
 * Joins part1, value1, part2 and value2 in that order into one string; capacity only presizes the
 * builder.
 */
package app.style;

public final class ConcatUtils {
    public static String concatFiveParts(int capacity, String part1, int value1, String part2, int value2) {
        return new StringBuilder(capacity).append(part1).append(value1).append(part2).append(value2).toString();
    }
}
