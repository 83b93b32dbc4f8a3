package graphics.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import corner.CornerTreatment;

// Builds a shape path from a ShapeAppearanceModel and reports the built segments to an
// optional ShapeCallback.
public class ShapePathBuilder {
  // Singleton instance
  public static class SingletonHolder {
    /**
     * The shared instance also shares every scratch field below, so only one build may run on it
     * at a time.
     */
    public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
  }

  public interface ShapeCallback {

  }

  /**
   * Per-side scratch state indexed 0..3 as top-right, bottom-right, bottom-left, top-left,
   * overwritten on every buildPath call.
   */
  public final EdgeShape[] edges = new EdgeShape[4];
  public final Matrix[] edgeTransforms = new Matrix[4];
  public final Matrix[] cornerTransforms = new Matrix[4];
  public final PointF tempPoint = new PointF();
  public final Path edgePath = new Path();
  public final Path rectPath = new Path();
  public final EdgeShape tempEdge = new EdgeShape();

  public final float[] tempPoints = new float[2];
  public final float[] nextPoints = new float[2];
  public final Path cornerPath = new Path();
  public final Path intersectPath = new Path();
  /**
   * When false, no overlap tests run and every connector is appended straight into path.
   */
  public boolean clipEnabled = true;

  public ShapePathBuilder() {
    for (int i = 0; i < 4; i++) {
      edges[i] = new EdgeShape();
      edgeTransforms[i] = new Matrix();
      cornerTransforms[i] = new Matrix();
    }
  }

  /**
   * Fills path in place and passes interpolation unchanged to every corner and edge builder. A
   * non-null shapeCallback must be a ShapePathDrawable.PathCallback or the casts below throw.
   */
  public void buildPath(
      ShapeAppearanceModel shapeAppearanceModel,
      float interpolation,
      RectF bounds,
      ShapeCallback shapeCallback,
      Path path) {
    // Reset all paths
    path.rewind();
    edgePath.rewind();
    rectPath.rewind();
    // Add the target area
    rectPath.addRect(bounds, Path.Direction.CW);

    // For each corner of the rectangle: top-right, bottom-right, bottom-left, top-left
    for (int edgeIndex = 0; edgeIndex < 4; edgeIndex++) {
      // Index 0 falls through to the top-right values.
      CornerMeasure cornerSize = (edgeIndex == 1) ? shapeAppearanceModel.bottomRightCornerSize
          : (edgeIndex == 2) ? shapeAppearanceModel.bottomLeftCornerSize
          : (edgeIndex == 3) ? shapeAppearanceModel.topLeftCornerSize
          : shapeAppearanceModel.topRightCornerSize;
      CornerTreatment curCornerTreatment = (edgeIndex == 1) ? shapeAppearanceModel.bottomRightCorner
          : (edgeIndex == 2) ? shapeAppearanceModel.bottomLeftCorner
          : (edgeIndex == 3) ? shapeAppearanceModel.topLeftCorner
          : shapeAppearanceModel.topRightCorner;

      // Get edge shape
      EdgeShape curEdgeTreatment = edges[edgeIndex];
      curCornerTreatment.buildCornerPath(curEdgeTreatment, 90f,
          interpolation, cornerSize.getSize(bounds));
      // Rotation grows by 90 degrees per side: 90, 180, 270 and 360 for indices 0..3.
      float edgeAngle = 90 * (edgeIndex + 1);

      // Generates two matrices
      // - edgeTransforms to move/rotate the current edge to the right position
      // - cornerTransforms to move/rotate the current corner to the right position
      edgeTransforms[edgeIndex].reset();
      // Anchor is the rectangle corner for this index: 0 top-right, 1 bottom-right, 2 bottom-left,
      // 3 top-left.
      tempPoint.set(
          (edgeIndex == 1) ? bounds.right : (edgeIndex == 3) ? bounds.left : (edgeIndex == 2) ? bounds.left : bounds.right,
          (edgeIndex == 1) ? bounds.bottom : (edgeIndex == 3) ? bounds.top : (edgeIndex == 2) ? bounds.bottom : bounds.top
      );
      // preRotate after setTranslate rotates the segment about its local origin first and then
      // moves it to the anchor.
      edgeTransforms[edgeIndex].setTranslate(
          tempPoint.x, tempPoint.y);
      edgeTransforms[edgeIndex].preRotate(edgeAngle);
      // The connector for this side is anchored where this side's segment ends once mapped.
      tempPoints[0] = edges[edgeIndex].endX;
      tempPoints[1] = edges[edgeIndex].endY;
      edgeTransforms[edgeIndex].mapPoints(tempPoints);

      cornerTransforms[edgeIndex].reset();
      cornerTransforms[edgeIndex].setTranslate(
          tempPoints[0], tempPoints[1]);
      cornerTransforms[edgeIndex].preRotate(edgeAngle);
    }

    // For each edge
    for (int edgeIndex = 0; edgeIndex < 4; edgeIndex++) {
      // Draw the edge (start path)
      // Map the start point of the current edge using the right matrix
      tempPoints[0] = edges[edgeIndex].startX;
      tempPoints[1] = edges[edgeIndex].startY;
      edgeTransforms[edgeIndex].mapPoints(tempPoints);
      // Move the path to the start point if it's the first one
      // or draw a line if it's not
      if (edgeIndex == 0) {
        // Only the first point opens a contour; later ones use lineTo so the outline stays one
        // closed figure.
        path.moveTo(tempPoints[0], tempPoints[1]);
      } else {
        path.lineTo(tempPoints[0], tempPoints[1]);
      }
      // Append the current segment to the path
      edges[edgeIndex].applyToPath(edgeTransforms[edgeIndex], path);
      // Notifies the callback: the drawable keeps a snapshot of the segment
      if (null != shapeCallback) {
        EdgeShape edge = edges[edgeIndex];
        Matrix transform = edgeTransforms[edgeIndex];
        ShapePathDrawable drawable = ((ShapePathDrawable.PathCallback) shapeCallback).drawable;
        // The matrix and operation list are copied because both objects are reused for the next
        // side and the next call.
        drawable.operationFlags.set(edgeIndex, false);
        EdgeShape.Operation[] operations = drawable.edgeOperations;
        edge.connectShadow(edge.endAngle);
        Matrix transformCopy = new Matrix(transform);
        ArrayList list = new ArrayList<>(edge.operations);
        operations[edgeIndex] = new SnapshotOperation(edge, list, transformCopy);
      }

      // Prepare to draw corner
      int nextEdgeIndex = (edgeIndex + 1) % 4;
      // 1. End point of the current edge
      tempPoints[0] = edges[edgeIndex].endX;
      // nextEdgeIndex wraps 3 to 0, so the last connector joins top-left back to top-right.
      tempPoints[1] = edges[edgeIndex].endY;
      edgeTransforms[edgeIndex].mapPoints(tempPoints);
      // 2. Start point of the next edge
      nextPoints[0] = edges[nextEdgeIndex].startX;
      // The gap between these points, less 0.001 and clamped at 0, is the connector length; points
      // 5 apart give 4.999.
      nextPoints[1] = edges[nextEdgeIndex].startY;
      edgeTransforms[nextEdgeIndex].mapPoints(nextPoints);
      // 3. Distance between the last point of the current edge and the first point of the next edge
      // A small correction is added to ensure that the extremities are connected
      float cornerSize = Math.max((float) Math.hypot(
          tempPoints[0] - nextPoints[0], tempPoints[1] - nextPoints[1]) - 0.001f, 0);
      // 4. Distance between the end point of this edge and the center line of the bounds
      tempPoints[0] = edges[edgeIndex].endX;
      tempPoints[1] = edges[edgeIndex].endY;
      edgeTransforms[edgeIndex].mapPoints(tempPoints);

      // Sides 1 and 3 measure horizontally from centerX, the others vertically from centerY.
      // Bounds 0..100 with end x 20 gives 30.
      float xDiff = (edgeIndex == 1 || edgeIndex == 3)
          ? bounds.centerX() - tempPoints[0]
          : bounds.centerY() - tempPoints[1];
      xDiff = Math.abs(xDiff);

      // 5. Get edge associated to the corner that we are drawing
      tempEdge.reset(0, 0, 270, 0);
      ((edgeIndex == 1) ? shapeAppearanceModel.bottomEdge
          : (edgeIndex == 2) ? shapeAppearanceModel.leftEdge
          : (edgeIndex == 3) ? shapeAppearanceModel.topEdge
          : shapeAppearanceModel.rightEdge)
          .buildEdgePath(
              cornerSize,
              xDiff,
              interpolation,
              tempEdge);

      cornerPath.reset();
      // intersectsCorner narrows cornerPath in place, so the second test sees only what the first
      // left.
      tempEdge.applyToPath(cornerTransforms[edgeIndex], cornerPath);

      // Clip the connecting segment if enabled and if it overlaps an adjacent edge
      if (clipEnabled && (intersectsCorner(cornerPath, edgeIndex)
              || intersectsCorner(cornerPath, nextEdgeIndex))
      ) {
        cornerPath.op(cornerPath, rectPath, Path.Op.DIFFERENCE);
        // An overlapping connector goes to edgePath as its own contour and joins path only through
        // the final union.
        tempPoints[0] = tempEdge.startX;
        tempPoints[1] = tempEdge.startY;
        cornerTransforms[edgeIndex].mapPoints(tempPoints);
        edgePath.moveTo(tempPoints[0], tempPoints[1]);
        tempEdge.applyToPath(cornerTransforms[edgeIndex], edgePath);
      } else {
        tempEdge.applyToPath(cornerTransforms[edgeIndex], path);

      }
      // Notifies the callback: the drawable keeps a snapshot of the segment
      if (shapeCallback != null) {
        EdgeShape connector = tempEdge;
        Matrix transform = cornerTransforms[edgeIndex];
        ShapePathDrawable drawable = ((ShapePathDrawable.PathCallback) shapeCallback).drawable;
        // Flags 4..7 belong to connectors, flags 0..3 to the side segments.
        drawable.operationFlags.set(edgeIndex + 4, false);
        EdgeShape.Operation[] operations = drawable.cornerOperations;
        connector.connectShadow(connector.endAngle);
        Matrix transformCopy = new Matrix(transform);
        ArrayList list = new ArrayList<>(connector.operations);
        operations[edgeIndex] = new SnapshotOperation(connector, list, transformCopy);
      }
    }

    // Closing the shape
    path.close();
    // The union runs only when a connector took the separate route; path.op replaces path with the
    // result.
    edgePath.close();
    // Merge the clipped segments into the result
    if (!edgePath.isEmpty()) {
      path.op(edgePath, Path.Op.UNION);
    }
  }

  // Returns whether the given path overlaps the edge at the given index.
  // Note: the given path is intersected in place.
  public final boolean intersectsCorner(Path cornerPath, int edgeIndex) {
    intersectPath.reset();
    edges[edgeIndex].applyToPath(edgeTransforms[edgeIndex], intersectPath);

    // Each computeBounds overwrites boundsInChild, so only the last one, on the intersection,
    // decides the result.
    RectF boundsInChild = new RectF();
    cornerPath.computeBounds(boundsInChild, true);

    intersectPath.computeBounds(boundsInChild, true);
    cornerPath.op(intersectPath, Path.Op.INTERSECT);
    cornerPath.computeBounds(boundsInChild, true);

    // A result wider and taller than 1 is already non-empty, so any non-empty intersection returns
    // true.
    return !boundsInChild.isEmpty()
        || (boundsInChild.width() > 1 && boundsInChild.height() > 1);
  }

}
