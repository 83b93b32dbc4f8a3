package androidx.constraintlayout.widget;

import java.util.HashMap;
import java.util.Map;

// Stands in for ConstraintSet under its shrunk name: c() clones a layout, c holds circle constraints by view id, b() applies them.
public class b_2 extends ConstraintSet {
    public final HashMap<Integer, a_2> c = new HashMap<>();

    public void c(ConstraintLayout layout) {
        clone(layout);
    }

    public void b(ConstraintLayout layout, boolean applyPostLayout) {
        for (Map.Entry<Integer, a_2> entry : c.entrySet()) {
            b_3 circle = entry.getValue().d;
            constrainCircle(entry.getKey(), circle.z, circle.A, circle.B);
        }
        applyTo(layout);
    }

    public static class a_2 {
        public final b_3 d = new b_3();
    }

    // The circle constraint: z the view it circles, A the radius, B the angle in degrees.
    public static class b_3 {
        public int z;
        public int A;
        public float B;
    }
}
