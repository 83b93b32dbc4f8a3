// Stand-in for a bounded cache: hands on to androidx's LruCache.
package caching;

import androidx.collection.LruCache;

public class SizedCache<K, V> extends LruCache<K, V> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
