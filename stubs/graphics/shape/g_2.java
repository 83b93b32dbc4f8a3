package graphics.shape;

import android.graphics.RectF;

// Stands in for Material's RelativeCornerSize under its shrunk name: a fraction of the shorter side.
public class g_2 implements CornerMeasure {
    public final float percent;

    public g_2(float percent) {
        this.percent = percent;
    }

    @Override
    public float getSize(RectF bounds) {
        return percent * Math.min(bounds.width(), bounds.height());
    }
}
