// Stand-in for kotlin-reflect's StorageManager, as the carried LazyAnnotations names it: d() makes a lazily computed, remembered value.
package dc

open class j_2 {
    fun <T> d(compute: () -> T): Lazy<T> = lazy(compute)
}
