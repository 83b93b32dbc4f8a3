// Stand-in for Fresco's ControllerListener2, for its Extras (the extra data of a controller event).
package controller;

import java.util.HashMap;
import java.util.Map;

public interface ControllerCallbacks {

    final class Extras {
        public final Map<String, Object> values = new HashMap<>();
    }
}
