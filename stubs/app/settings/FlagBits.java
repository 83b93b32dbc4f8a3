// Stand-in for a flag set of the ads SDK's media player.
package app.settings;

import android.util.SparseBooleanArray;

public class FlagBits {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int size() {
        return flags.size();
    }
}
