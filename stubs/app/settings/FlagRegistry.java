// Stand-in for the ads SDK's flag store.
package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
