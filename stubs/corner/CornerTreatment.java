package corner;

import graphics.shape.EdgeShape;

// Stands in for Material's rounded CornerTreatment: an arc of radius size * interpolation from (0, r) towards (r, 0).
public class CornerTreatment {
    public void buildCornerPath(EdgeShape shape, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        shape.reset(0, radius, 180, 180 - angle);
        shape.addArc(0, 0, 2 * radius, 2 * radius, 180, angle);
    }
}
