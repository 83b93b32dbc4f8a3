package graphics.shape;

import corner.CornerTreatment;

// Stands in for Material's ShapeAppearanceModel: the size and treatment of each corner and the treatment of each edge.
public class ShapeAppearanceModel {
    public CornerMeasure topLeftCornerSize = bounds -> 0;
    public CornerMeasure topRightCornerSize = bounds -> 0;
    public CornerMeasure bottomRightCornerSize = bounds -> 0;
    public CornerMeasure bottomLeftCornerSize = bounds -> 0;
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
}
