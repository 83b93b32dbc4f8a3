// Stand-in for an animation shape group.
package shapes;

public class SegmentShape {
}
