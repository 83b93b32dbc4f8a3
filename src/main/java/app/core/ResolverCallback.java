/*
 * Callback contract that resolves values and collects KeyPath matches for a partial path.
 */
package app.core;

import java.util.List;

import values.ValueCallback;

public interface ResolverCallback {
    <T> void resolveValue(T value, ValueCallback callback);

    void collectMatches(KeyPath partial, int index, List<KeyPath> result, KeyPath fallback);
}
