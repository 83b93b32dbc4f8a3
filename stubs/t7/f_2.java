package t7;

import android.content.res.ColorStateList;
import android.graphics.Canvas;

import graphics.shape.ShapePathDrawable;
import graphics.shape.i_2;

// Stands in for Material's MaterialShapeDrawable under its shrunk name: j.a is its shape, p() sets the fill colour.
public class f_2 extends ShapePathDrawable {
    public final State j = new State();

    public void p(ColorStateList color) {
        fillColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        shapeAppearanceModel = j.a;
        super.draw(canvas);
    }

    public static class State {
        public i_2 a = new i_2();
    }
}
