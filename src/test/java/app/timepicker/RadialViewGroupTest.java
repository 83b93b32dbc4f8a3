/*
 * Places a RadialViewGroup with circleMargin 100 in an activity and adds four 20 by 20 children.
 * It measures and lays the group out at 400 by 400, then checks each child's centre against the
 * centre of the circle_center view.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalia.proxymaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadialViewGroupTest {
    @Test
    public void childrenAddedAreSpreadOnACircleAroundTheCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadialViewGroup group = new RadialViewGroup(activity, null);
        group.circleMargin = 100;
        activity.setContentView(group);
        View[] children = new View[4];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(activity);
            group.addView(children[i], new ConstraintLayout.LayoutParams(20, 20));
        }
        // Runs anything left queued on the main looper before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // EXACTLY fixes 400 pixels in both directions, whatever the children ask for.
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        group.measure(size, size);
        group.layout(0, 0, 400, 400);

        View center = group.findViewById(R.id.circle_center);
        float centerX = (center.getLeft() + center.getRight()) / 2f;
        float centerY = (center.getTop() + center.getBottom()) / 2f;
        // four children: 0, 90, 180 and 270 degrees, clockwise from the top
        float[][] offsets = {{0, -100}, {100, 0}, {0, 100}, {-100, 0}};
        for (int i = 0; i < children.length; i++) {
            // Allows 1.5 pixels, since view bounds are whole pixels.
            assertEquals(centerX + offsets[i][0], (children[i].getLeft() + children[i].getRight()) / 2f, 1.5f);
            assertEquals(centerY + offsets[i][1], (children[i].getTop() + children[i].getBottom()) / 2f, 1.5f);
        }
    }
}
