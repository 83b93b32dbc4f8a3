// Stand-in for a sample queue of the ads SDK's media player.
package app.settings;

import java.util.ArrayDeque;

public class SampleQueue extends ArrayDeque<Object> {
}
