/*
 * SupervisorJob keeps one failing child from cancelling the scope's other jobs; the given
 * dispatcher runs them all.
 */
package executor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope the status service runs its connect and disconnect work in.
 */
class TaskExecutor(dispatcher: CoroutineDispatcher) {
    val scope = CoroutineScope(SupervisorJob() + dispatcher)
}
