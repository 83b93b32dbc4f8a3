package graphics.shape;

import android.graphics.RectF;

// Stands in for Material's CornerSize: the size of a corner for the given bounds.
public interface CornerMeasure {
    float getSize(RectF bounds);
}
