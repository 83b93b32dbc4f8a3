package v9;

import java.util.List;

import kotlin.collections.ArraysKt;

// Stands in for kotlin's ArraysKt under its shrunk name; hands on to the real asList.
public final class e_2 {
    public static <T> List<T> h(T[] array) {
        return ArraysKt.asList(array);
    }
}
