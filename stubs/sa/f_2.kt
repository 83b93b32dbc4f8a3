// Stand-in for kotlin-reflect's Annotations (a list of annotation descriptors), as the carried LazyAnnotations names it.
package sa

interface f_2 : Iterable<c_2> {
    fun isEmpty(): Boolean
}
