/*
 * Builds the path of a 100 by 60 rectangle with radius 20 on every corner. It checks the path by
 * its bounds and by point tests in a Region. The centre and a point just inside the top edge are
 * inside. Points 2 px in from the top-left and bottom-right corners are cut off by the rounding.
 */
package graphics.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShapePathBuilderTest {
    @Test
    public void buildsTheOutlineOfARoundedRectangle() {
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        // The CornerMeasure ignores the bounds it is given, so every corner gets 20 whatever the
        // rectangle's size.
        CornerMeasure radius = bounds -> 20f;
        model.topLeftCornerSize = model.topRightCornerSize = radius;
        model.bottomRightCornerSize = model.bottomLeftCornerSize = radius;
        Path path = new Path();
        RectF rect = new RectF(10, 10, 110, 70);
        ShapePathDrawable drawable = new ShapePathDrawable();
        new ShapePathBuilder().buildPath(model, 1f, rect, new ShapePathDrawable.PathCallback(drawable), path);

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(10, bounds.left, 0.01f);
        assertEquals(10, bounds.top, 0.01f);
        assertEquals(110, bounds.right, 0.01f);
        assertEquals(70, bounds.bottom, 0.01f);
        Region region = new Region();
        // setPath needs a clip region; 0,0 to 120,80 covers the whole path, so nothing is clipped.
        region.setPath(path, new Region(0, 0, 120, 80));
        assertTrue(region.contains(60, 40));
        assertTrue(region.contains(60, 11));
        // (12,12) lies inside the rectangle but outside the arc: its distance from the arc centre
        // (30,30) is about 25.5, more than 20; (108,68) sits the same way from (90,50).
        assertFalse(region.contains(12, 12));
        assertFalse(region.contains(108, 68));
    }
}
