/*
 * Immutable holder of three strings; the constructor's float argument is accepted but never
 * stored.
 */
package app.core;

/**
 * Simple triple of strings.
 */
public class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third, float ignored) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
