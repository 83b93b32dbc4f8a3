/*
 * A process-wide initialized flag; @Volatile makes its writes visible to all threads.
 */
package core

object SdkState {
    @Volatile
    var initialized = false
}
