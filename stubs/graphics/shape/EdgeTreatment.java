package graphics.shape;

// Stands in for Material's EdgeTreatment: a straight edge of the given length.
public class EdgeTreatment {
    public void buildEdgePath(float length, float center, float interpolation, EdgeShape shape) {
        shape.lineTo(length, 0);
    }
}
