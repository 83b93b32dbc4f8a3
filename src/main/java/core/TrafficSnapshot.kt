/*
 * Each getter reads ConnectStatus anew on access, so the values are live, not a copy taken at one
 * moment.
 */
package core

import status.ConnectStatus

/**
 * The last traffic figures, in the order the notification takes them.
 */
object TrafficSnapshot {
    val bytesIn get() = ConnectStatus.rxBytes
    val bytesOut get() = ConnectStatus.txBytes
    val diffIn get() = ConnectStatus.rxDiff
    val diffOut get() = ConnectStatus.txDiff
}
