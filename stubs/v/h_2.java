package v;

import androidx.collection.SimpleArrayMap;

// Stands in for androidx.collection's SimpleArrayMap under its shrunk name.
public class h_2<K, V> extends SimpleArrayMap<K, V> {
}
