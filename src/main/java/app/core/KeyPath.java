package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds a path of keys and an optional resolver callback.
 */
public class KeyPath {
    public final List<String> keys;
    public ResolverCallback resolved;

    public KeyPath(KeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolved = other.resolved;
    }

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list, so keys built here reject add; withKey adds only
        // to a copy, whose keys are an ArrayList.
        this.keys = Arrays.asList(keys);
    }

    /**
     * Returns a new KeyPath with an additional key.
     */
    public KeyPath withKey(String key) {
        // Copying first leaves this path unchanged and gives a growable list to add to.
        KeyPath copy = new KeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    /**
     * Returns a new KeyPath with the given resolver.
     */
    public KeyPath withResolver(ResolverCallback resolver) {
        KeyPath copy = new KeyPath(this);
        copy.resolved = resolver;
        return copy;
    }

    public final boolean endsWithGlobstar() {
        // An empty path throws here, because index -1 is out of range.
        return this.keys.get(this.keys.size() - 1).equals("**");
    }

    /**
     * Returns true if the path is fully matched at the given depth.
     */
    public boolean isFullMatch(String key, int depth) {
        // Example: keys [a, **], key "a", depth 0: a literal second-to-last key before a trailing
        // "**" counts as a full match.
        if (depth >= this.keys.size()) {
            return false;
        }
        boolean isLast = (depth == this.keys.size() - 1);
        String current = this.keys.get(depth);
        if (!current.equals("**")) {
            boolean matches = (current.equals(key) || current.equals("*"));
            boolean parentAllowsMatch = isLast || (depth == this.keys.size() - 2 && endsWithGlobstar());
            return parentAllowsMatch && matches;
        }

        // Example: keys [**, b], key "b", depth 0 gives true, because the key after the globstar
        // is the last one and equals the key.
        boolean nextMatchesLast = !isLast && this.keys.get(depth + 1).equals(key);
        if (nextMatchesLast) {
            return (depth == this.keys.size() - 2) || (depth == this.keys.size() - 3 && endsWithGlobstar());
        }
        if (isLast) {
            // A trailing "**" fully matches any key.
            return true;
        }
        int nextDepth = depth + 1;
        if (nextDepth < this.keys.size() - 1) {
            return false;
        }
        return this.keys.get(nextDepth).equals(key);
    }

    /**
     * Returns true for the container key, when depth is before the last key,
     * or when the key at depth is a globstar.
     */
    public boolean isBeyondEnd(String key, int depth) {
        if ("__container".equals(key)) {
            return true;
        }
        // When depth is not below size-1, depth must still be a valid index, or get throws.
        return depth < this.keys.size() - 1 || this.keys.get(depth).equals("**");
    }

    /**
     * Returns true if the key at depth equals the given key or is a wildcard.
     */
    public boolean matchesAt(String key, int depth) {
        if ("__container".equals(key)) {
            return true;
        }
        if (depth >= this.keys.size()) {
            return false;
        }
        String current = this.keys.get(depth);
        return current.equals(key) || current.equals("**") || current.equals("*");
    }

    /**
     * Returns 0, 1 or 2 depending on how the given key matches at the given depth.
     */
    public int getMatchType(String key, int depth) {
        // 0 means a container key, or a globstar that is last or not followed by this key; 1 means
        // any other key at depth; 2 means a globstar followed directly by this key.
        if ("__container".equals(key)) {
            return 0;
        }
        // depth must be below keys.size(), or get throws.
        String current = this.keys.get(depth);
        if (!current.equals("**")) {
            return 1;
        }
        boolean isLast = (depth == this.keys.size() - 1);
        if (isLast) {
            return 0;
        }
        boolean nextMatchesLast = this.keys.get(depth + 1).equals(key);
        return nextMatchesLast ? 2 : 0;
    }

    @Override
    public String toString() {
        // Only whether a resolver is set is shown, not the resolver itself.
        return "KeyPath{keys=" + keys + ",resolved=" + (resolved != null) + '}';
    }
}
