package v9;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

// Stands in for kotlin's ArrayAsCollection: a read-only collection over an array.
public class c_2<T> extends AbstractCollection<T> {
    public final Object[] values;

    public c_2(Object[] values, boolean isVarargs) {
        // isVarargs is dropped; Kotlin's toArray may hand back the array itself when it is set.
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<T> iterator() {
        return (Iterator<T>) Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }
}
