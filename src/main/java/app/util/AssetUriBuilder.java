/*
 * Returns a new StringBuilder seeded with the prefix; a null prefix throws NullPointerException.
 */
package app.util;

/**
 * Starts a link text from its fixed prefix; the caller appends the rest.
 */
public final class AssetUriBuilder {
    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }
}
