/*
 * Creates a new StringBuilder that holds just the given character.
 */
package app.style;

public final class CharBuilderUtils {
    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }
}
