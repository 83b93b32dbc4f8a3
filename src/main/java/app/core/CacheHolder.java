package app.core;

import caching.SizedCache;
import model.CachedModel;

/**
 * Shared cache of models keyed by string.
 */
public class CacheHolder {
    /**
     * One shared instance, but the constructor is public, so more can be made.
     */
    public static final CacheHolder INSTANCE = new CacheHolder();
    public final SizedCache<String, CachedModel> cache;

    public CacheHolder() {
        this.cache = new SizedCache(20);
    }
}
