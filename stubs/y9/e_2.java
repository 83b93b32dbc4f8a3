package y9;

// Stands in for kotlin's CoroutineContext under its shrunk name: the element stored under a key.
public interface e_2 {
    <E> E get(Object key);
}
