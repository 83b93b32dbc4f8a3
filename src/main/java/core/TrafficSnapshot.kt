package core

import status.ConnectStatus

/**
 * The last traffic figures, in the order the notification takes them.
 */
object TrafficSnapshot {
    val speedIn get() = ConnectStatus.txRate
    val diffIn get() = ConnectStatus.rxRate
    val speedOut get() = ConnectStatus.txBytes
    val diffOut get() = ConnectStatus.rxBytes
}
