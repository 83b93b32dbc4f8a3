/*
 * Resumes the waiting coroutine with the first result only; later onResult calls return early,
 * because a continuation may be resumed just once.
 */
package permission

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the answer of the permission screen to the waiting caller, once.
 */
class PermissionCallback<T>(private val continuation: Continuation<T>) {
    private var done = false

    fun onResult(result: T) {
        if (done) return
        done = true
        continuation.resume(result)
    }
}
