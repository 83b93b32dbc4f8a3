// Stand-in for a playback listener of the ads SDK's media player.
package app.settings;

import android.util.SparseArray;

public interface PlaybackListener {
    void onEvents(RendererState renderer, SparseArray<ListenerHolder> events);
}
