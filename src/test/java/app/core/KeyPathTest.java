/*
 * Pins KeyPath's matching rules by their results. A literal key must be equal at its depth, "*"
 * takes any one key and "**" takes any number of keys. "__container" passes at any depth, and
 * withKey extends a path without changing the original.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class KeyPathTest {

    @Test
    public void matchesLiteralsWildcardsAndContainers() {
        KeyPath path = new KeyPath("Layer", "*", "Fill");
        assertTrue(path.matchesAt("Layer", 0));
        assertFalse(path.matchesAt("Shape", 0));
        assertTrue(path.matchesAt("Group", 1));
        // Depth 3 lies past the three keys, so even "Fill" fails there, while the container key
        // still passes.
        assertFalse(path.matchesAt("Fill", 3));
        assertTrue(path.matchesAt("__container", 3));
        assertTrue(new KeyPath("**").matchesAt("Anything", 0));
    }

    @Test
    public void fullMatchOnlyAtTheEndOrBeforeAGlobstar() {
        KeyPath path = new KeyPath("Layer", "*", "Fill");
        assertTrue(path.isFullMatch("Fill", 2));
        assertFalse(path.isFullMatch("Stroke", 2));
        // "Layer" matches depth 0 but is not the last key, so it is no full match.
        assertFalse(path.isFullMatch("Layer", 0));
        assertFalse(path.isFullMatch("Fill", 3));

        KeyPath trailing = new KeyPath("Layer", "**");
        // A trailing "**" makes "Layer" at depth 0 already a full match, and any key after it too.
        assertTrue(trailing.isFullMatch("Layer", 0));
        assertTrue(trailing.isFullMatch("Anything", 1));

        KeyPath leading = new KeyPath("**", "Fill");
        assertTrue(leading.isFullMatch("Fill", 0));
        assertFalse(leading.isFullMatch("Stroke", 0));
    }

    @Test
    public void propagatesToChildrenAndStepsThroughGlobstars() {
        KeyPath path = new KeyPath("Layer", "Fill");
        // True at the first key of a two-key path and false at the last; the container key and a
        // lone "**" give true.
        assertTrue(path.isBeyondEnd("Layer", 0));
        assertFalse(path.isBeyondEnd("Fill", 1));
        assertTrue(path.isBeyondEnd("__container", 1));
        assertTrue(new KeyPath("**").isBeyondEnd("Group", 0));

        KeyPath leading = new KeyPath("**", "Fill");
        // Under a leading "**", "Fill" at depth 0 gives 2 and a key not matching the next part
        // gives 0; a plain literal match gives 1.
        assertEquals(2, leading.getMatchType("Fill", 0));
        assertEquals(0, leading.getMatchType("Group", 0));
        assertEquals(1, path.getMatchType("Layer", 0));
        assertEquals(0, path.getMatchType("__container", 0));

        KeyPath root = new KeyPath("Layer");
        KeyPath walked = root.withKey("Fill");
        assertEquals(Arrays.asList("Layer", "Fill"), walked.keys);
        // withKey returns a new path with the key appended, and root keeps its single key.
        assertEquals(Arrays.asList("Layer"), root.keys);
    }
}
