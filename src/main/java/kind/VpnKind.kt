/*
 * open so each engine's companion can extend it; toString returns the name.
 */
package kind

/**
 * The kind of a VPN engine. Each engine's companion object is its kind, so kinds compare by identity.
 */
open class VpnKind(val name: String) {
    override fun toString() = name
}
