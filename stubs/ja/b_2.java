package ja;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stands in for kotlin's IntProgressionIterator: k tells whether another value follows.
public class b_2 implements Iterator<Integer> {
    public boolean k;
    private final int last;
    private int next;

    public b_2(int first, int last) {
        this.next = first;
        this.last = last;
        this.k = first <= last;
    }

    @Override
    public boolean hasNext() {
        return k;
    }

    @Override
    public Integer next() {
        if (!k) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            k = false;
        } else {
            next++;
        }
        return value;
    }
}
