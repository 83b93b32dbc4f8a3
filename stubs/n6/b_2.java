// Stand-in for Google Play services' ObjectWrapper.
package n6;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
