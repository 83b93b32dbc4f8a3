package ja;

import java.util.Iterator;

// Stands in for kotlin's IntRange: the ints first..last, printed as "first..last".
public class c_2 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new b_2(first, last);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
