/*
 * Mutable holder: the strings start empty, isUdp false, maxTime 15 and remoteId null until they
 * are set.
 */
package task

/**
 * One server and port to try, as ConnectTool fills it in; both engines read it.
 */
class ConnectionEntry {
    var address: String = ""
    var port: String = ""
    var tag: String = ""
    var isUdp: Boolean = false
    var maxTime: Int = 15
    var remoteId: String? = null
}
