// Stand-in for the ads SDK's web-view event sink.
package app.settings;

import java.util.Map;

public interface EventTarget {
    void sendEvent(String name, Map extras);
}
