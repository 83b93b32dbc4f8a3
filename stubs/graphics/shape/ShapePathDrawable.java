package graphics.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

// Stands in for Material's MaterialShapeDrawable: fills the outline that ShapePathBuilder builds from its shape with its fill colour.
public class ShapePathDrawable extends Drawable {
    public final BitSet operationFlags = new BitSet(8);
    public final EdgeShape.Operation[] edgeOperations = new EdgeShape.Operation[4];
    public final EdgeShape.Operation[] cornerOperations = new EdgeShape.Operation[4];
    public ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();
    public ColorStateList fillColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        if (fillColor == null) {
            return;
        }
        // The outline is rebuilt on every draw at full interpolation; MaterialShapeDrawable keeps
        // its path until bounds or shape change, and also draws shadow and stroke.
        ShapePathBuilder.SingletonHolder.INSTANCE.buildPath(shapeAppearanceModel, 1f, new RectF(getBounds()), new PathCallback(this), path);
        paint.setColor(fillColor.getColorForState(getState(), fillColor.getDefaultColor()));
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class PathCallback implements ShapePathBuilder.ShapeCallback {
        public final ShapePathDrawable drawable;

        public PathCallback(ShapePathDrawable drawable) {
            this.drawable = drawable;
        }
    }
}
