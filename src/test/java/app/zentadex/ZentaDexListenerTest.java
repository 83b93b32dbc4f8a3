package app.zentadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import perfinfo.ZentaDexCollector;
import perfinfo.ZentaDexData;

public class ZentaDexListenerTest {

    @Test
    public void imageSetWithoutExtraDataIsRecordedAndDispatched() {
        ZentaDexData data = new ZentaDexData();
        List<Integer> statuses = new ArrayList<>();
        ZentaDexCollector collector = new ZentaDexCollector() {
            @Override
            public void onImageLoadStatusUpdated(ZentaDexData d, int status) {
                statuses.add(status);
            }
        };

        new ZentaDexListener(() -> 42L, data, collector, () -> false).onIntermediateImageSet("id", null, null);
        assertEquals(42L, data.controllerFinalImageSetTime);
        assertEquals("id", data.controllerId);
        assertNull(data.extraData);
        assertEquals(List.of(3), statuses);
    }
}
