package graphics.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

// Stands in for Material's ShapePath: lines and arcs from (startX, startY), replayed into a Path through a Matrix; no shadows.
public class EdgeShape {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float endAngle;
    public final List<Operation> operations = new ArrayList<>();

    /**
     * Material's ShapePath keeps the start angle for drawing shadows; this stub drops it.
     */
    public void reset(float startX, float startY, float startAngle, float endAngle) {
        this.startX = this.endX = startX;
        this.startY = this.endY = startY;
        this.endAngle = endAngle;
        operations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(new Line(x, y));
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        Arc arc = new Arc(left, top, right, bottom, startAngle, sweepAngle);
        operations.add(arc);
        float[] end = arc.point(1);
        endX = end[0];
        endY = end[1];
    }

    public void applyToPath(Matrix transform, Path path) {
        for (Operation operation : operations) {
            operation.apply(transform, path);
        }
    }

    // Shadows are not drawn here, so there is no shadow to connect.
    public void connectShadow(float angle) {
    }

    public abstract static class Operation {
        public abstract void apply(Matrix transform, Path path);
    }

    static class Line extends Operation {
        final float x;
        final float y;

        Line(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void apply(Matrix transform, Path path) {
            float[] point = {x, y};
            transform.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    // An arc of the oval in the given box, drawn as short lines.
    static class Arc extends Operation {
        static final int STEPS = 16;
        final float left, top, right, bottom, startAngle, sweepAngle;

        Arc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        float[] point(float fraction) {
            double angle = Math.toRadians(startAngle + sweepAngle * fraction);
            return new float[]{(float) ((left + right) / 2 + (right - left) / 2 * Math.cos(angle)),
                    (float) ((top + bottom) / 2 + (bottom - top) / 2 * Math.sin(angle))};
        }

        @Override
        public void apply(Matrix transform, Path path) {
            // Path.arcTo draws a true curve after a line to the arc's start; here sixteen chords
            // run on from the current point, so a 90-degree sweep goes in 5.625-degree steps.
            for (int step = 1; step <= STEPS; step++) {
                float[] point = point(step / (float) STEPS);
                transform.mapPoints(point);
                path.lineTo(point[0], point[1]);
            }
        }
    }
}
