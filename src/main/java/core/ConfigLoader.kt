/*
 * load ignores its context and returns an empty list on every call; entries and loaded are
 * separate mutable state.
 */
package core

import android.content.Context
import task.ConnectionEntry

/**
 * Connection configs known before the first connect. Nothing in the app stores any, so the list stays empty.
 */
object ConfigLoader {
    @Volatile
    var loaded = false
    val entries = mutableListOf<ConnectionEntry>()

    fun load(context: Context): List<ConnectionEntry> = emptyList()
}
