/*
 * Builds the listener with a clock fixed at 42, a state object and a collector that records
 * statuses, then calls onIntermediateImageSet with null info and extras. The clock value must land
 * in controllerFinalImageSetTime and the id in controllerId. extraData must stay null, and the
 * collector must hear status 3 exactly once.
 */
package app.imageperf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import perfinfo.ImagePerfMonitor;
import perfinfo.ImagePerfState;

public class ImagePerfControllerListener2Test {

    @Test
    public void imageSetWithoutExtraDataIsRecordedAndDispatched() {
        ImagePerfState data = new ImagePerfState();
        List<Integer> statuses = new ArrayList<>();
        ImagePerfMonitor collector = new ImagePerfMonitor() {
            @Override
            public void onImageLoadStatusUpdated(ImagePerfState d, int status) {
                statuses.add(status);
            }
        };

        new ImagePerfControllerListener2(() -> 42L, data, collector, () -> false).onIntermediateImageSet("id", null, null);
        assertEquals(42L, data.controllerFinalImageSetTime);
        assertEquals("id", data.controllerId);
        assertNull(data.extraData);
        assertEquals(List.of(3), statuses);
    }
}
