package task

import kind.VpnKind

/**
 * The connections to try with one engine; VpnStatusService tries the tasks of an auto-connect in order.
 */
open class VpnTask(val type: VpnKind, val configs: List<ConnectionEntry>)
