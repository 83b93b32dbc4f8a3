package arraymap;

import androidx.collection.SimpleArrayMap;

// Stands in for androidx.collection's SimpleArrayMap with its entry count readable as the field size (kept by put).
public class IndexedArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public int size;

    public IndexedArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        size = size();
        return previous;
    }
}
