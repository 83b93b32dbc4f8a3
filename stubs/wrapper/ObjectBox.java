// Stand-in for Play services' object wrapper.
package wrapper;

public class ObjectBox<T> {
    public final T value;

    public ObjectBox(T value) {
        this.value = value;
    }
}
