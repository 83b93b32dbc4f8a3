package app.core;

import java.util.List;

import hashing.HashCombiner;
import shapes.SegmentShape;

/**
 * Holds a list of shapes together with a marker character, a ratio and two strings.
 */
public class ScriptSegment {
    public final List<SegmentShape> entries;
    public final char marker;
    public final double ratio;
    public final String name;
    public final String text;

    public ScriptSegment(List<SegmentShape> entries, char marker, double unused, double ratio, String name, String text) {
        this.entries = entries;
        this.marker = marker;
        this.ratio = ratio;
        this.name = name;
        this.text = text;
    }

    @Override
    public int hashCode() {
        // Only marker, text and name feed the hash; entries, ratio and the unused constructor
        // argument never change it.
        return computeHash(this.marker, this.text, this.name);
    }

    /**
     * Computes the hash from the marker and the two strings.
     */
    public static int computeHash(char marker, String text, String name) {
        int h = marker;
        h = 31 * h + 0;
        h = HashCombiner.combine(text, h, 31);
        // A null name throws NullPointerException here, so hashCode needs a non-null name.
        return h + name.hashCode();
    }
}
