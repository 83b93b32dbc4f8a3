package graphics.shape;

// Stands in for Material's ShapeAppearanceModel under its shrunk name; b_2 is its builder, e..h the corner sizes from top left clockwise.
public class i_2 extends ShapeAppearanceModel {
    public static class b_2 {
        private final i_2 source;
        public CornerMeasure e;
        public CornerMeasure f;
        public CornerMeasure g;
        public CornerMeasure h;

        public b_2(i_2 source) {
            this.source = source;
            e = source.topLeftCornerSize;
            f = source.topRightCornerSize;
            g = source.bottomRightCornerSize;
            h = source.bottomLeftCornerSize;
        }

        /**
         * Only corner sizes change here; Material's builder can also set corner and edge
         * treatments, which this copies from source.
         */
        public i_2 a() {
            i_2 model = new i_2();
            model.topLeftCornerSize = e;
            model.topRightCornerSize = f;
            model.bottomRightCornerSize = g;
            model.bottomLeftCornerSize = h;
            model.topLeftCorner = source.topLeftCorner;
            model.topRightCorner = source.topRightCorner;
            model.bottomRightCorner = source.bottomRightCorner;
            model.bottomLeftCorner = source.bottomLeftCorner;
            model.topEdge = source.topEdge;
            model.rightEdge = source.rightEdge;
            model.bottomEdge = source.bottomEdge;
            model.leftEdge = source.leftEdge;
            return model;
        }
    }
}
