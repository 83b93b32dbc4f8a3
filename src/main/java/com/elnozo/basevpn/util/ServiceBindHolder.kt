/*
 * Turns Android's callback-based service binding into a suspending call. bind suspends until
 * onServiceConnected supplies the binder, and that callback also starts VpnStatusService as a
 * foreground service. A mutex serializes bind and unBind, and a non-null binder field is what
 * marks the holder as bound.
 */
package com.elnozo.basevpn.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.elnozo.basevpn.VpnStatusService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ServiceBindHolder<B>(
    private val context: Context,
    private val bind: (IBinder) -> B = { it as B },
    private val onUnBind: (B) -> Unit = {},
) {

    @Volatile
    var binder: B? = null
    // Holds the suspended bind caller until the connection callback resumes it; cleared when
    // binding throws or on unbind.
    private var bindContinuation: Continuation<Unit>? = null
    private val mutex = Mutex()

    private val connection = BindConnection()

    private suspend fun bindServiceAndWait(intent: Intent) {
        suspendCoroutine<Unit> { cont ->
            bindContinuation = cont

            try {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                bindContinuation = null
                cont.resumeWithException(e)
            }
        }
    }

    private inner class BindConnection : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The binder is stored before resuming, so the resumed caller already sees isBound as
            // true.
            binder = bind.invoke(iBinder)
            val intent = Intent(
                context,
                VpnStatusService::class.java
            )
            intent.setAction("ACTION_START_SERVICE")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            // THIS resumes the suspend function
            bindContinuation?.resume(Unit)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Runs the unbind callback with the lost binder and clears it, so a later bind call
            // binds again.
            onUnBind(binder!!)
            binder =  null
        }
    }

    suspend fun unBind() {
        mutex.withLock {
            if (isBound()) {
                context.unbindService(connection)
                binder = null
                bindContinuation = null
            }
        }
    }

    suspend fun bind(intent: Intent) {
        mutex.withLock {
            // When already bound, no new bindService call is made and bind returns at once.
            if (!isBound()) {
                bindServiceAndWait(intent)
            }
        }
    }

    fun isBound() = binder != null

    fun getService() = binder

}
