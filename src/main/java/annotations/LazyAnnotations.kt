/*
 * Holds the list produced by compute through a property delegate obtained from storageManager, and
 * answers both isEmpty and iterator from that one list.
 */
package annotations

import dc.j_2
import sa.c_2
import sa.f_2

/**
 * isEmpty()/iterator() 委托给 storageManager 记忆的 annotations
 */
open class LazyAnnotations(
    storageManager: j_2, compute: () -> List<c_2>,
) : f_2 {
    private val annotations by storageManager.d(compute)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<c_2> = annotations.iterator()
}
