package v9;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stands in for kotlin's ArrayIterator: the elements of an array in order.
public class n_2<T> implements Iterator<T> {
    private final T[] array;
    private int index;

    public n_2(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
