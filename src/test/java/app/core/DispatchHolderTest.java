/*
 * Checks that DispatchHolder.onIteration calls the listener once with the renderer it was built
 * with. It must also pass a SparseArray holding only the holders whose keys are flagged, as the
 * very same instances.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.y7_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.settings.FlagBits;
import app.settings.ListenerHolder;
import app.settings.PlaybackListener;
import app.settings.RendererState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchHolderTest {

    @Test
    public void iterationHandsTheFlaggedEventsToTheListener() {
        y7_2 dispatcher = new y7_2();
        ListenerHolder first = new ListenerHolder();
        ListenerHolder second = new ListenerHolder();
        dispatcher.m.put(3, first);
        dispatcher.m.put(7, second);
        // Key 9 has a holder but no flag, so it must be left out; the size check of 2 confirms it.
        dispatcher.m.put(9, new ListenerHolder());
        FlagBits flags = new FlagBits();
        flags.flags.put(3, true);
        flags.flags.put(7, true);
        RendererState renderer = new RendererState();
        List<SparseArray<ListenerHolder>> received = new ArrayList<>();
        // Records each call so the test can count them; the renderer must arrive as the same
        // object.
        PlaybackListener listener = (r, events) -> {
            assertSame(renderer, r);
            received.add(events);
        };

        new DispatchHolder<Object>(dispatcher, renderer).onIteration(listener, flags);
        assertEquals(1, received.size());
        // One call with two entries, keys 3 and 7, each mapped to the holder put under it.
        assertEquals(2, received.get(0).size());
        assertSame(first, received.get(0).get(3));
        assertSame(second, received.get(0).get(7));
    }
}
