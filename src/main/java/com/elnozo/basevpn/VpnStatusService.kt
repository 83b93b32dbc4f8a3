/*
 * Runs a VPN through a queue of connection tasks, trying each in turn until one connects, and
 * keeps a foreground notification and the shared ConnectStatus in step. autoConnect builds the
 * queue; autoConnectNext polls one task, replaces the engine from a registry factory when the
 * task's kind differs, then applies the configs and connects. State changes delivered to
 * onVpnStateChanged either start the next attempt or publish the state. All coroutine work goes
 * through the executor's scope, which onCreate creates, so nothing here may be called before
 * onCreate.
 */
package com.elnozo.basevpn

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import com.elnozo.basevpn.base.VPN
import com.elnozo.basevpn.base.VPN.VPNState
import core.StateUpdate
import core.VpnRegistry
import status.ConnectStatus
import executor.TaskExecutor
import factory.VpnFactory
import kind.VpnKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import task.VpnTask
import java.util.LinkedList

// only used for display and connect/disconnect vpn.
class VpnStatusService : Service() {

    /**
     * Built in onCreate on Dispatchers.Main.immediate; every launch in this class uses its scope.
     */
    lateinit var executor: TaskExecutor
    lateinit var notificationManager: NotificationManagerCompat

    /**
     * No engine exists until the first attempt, hence the isInitialized checks; switchVpn replaces
     * it when a task needs another kind.
     */
    @Volatile
    lateinit var vpn: VPN

    /**
     * Set by autoConnect and cleared by a CONNECTED or by a CONNECT_FAIL with no tasks left.
     */
    var autoConnecting = false

    val binder: LocalBinder = LocalBinder()
    private val handler = Handler(Looper.getMainLooper())
    private var taskQueue: TaskQueue? = null
    private var currentTask: VpnTask? = null
    /**
     * Set at each attempt's start; for example, a start at 10000 ms and CONNECTED at 12500 ms
     * records 2500 ms for that server.
     */
    private var attemptStart = 0L

    override fun onCreate() {
        super.onCreate()
        executor = TaskExecutor(Dispatchers.Main.immediate)
        notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        // Cancelling the scope only after stopAll returns, inside the same coroutine, lets the
        // engine shutdown finish first.
        executor.scope.launch {
            if (::vpn.isInitialized) vpn.stopAll()
            executor.scope.cancel()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent ?: return super.onStartCommand(intent, flags, startId)

        // Only this action promotes the service to foreground, showing the current
        // ConnectStatus.state; other actions just return.
        when (intent.action) {
            "ACTION_START_SERVICE" -> startForeground(NOTIFICATION_ID, createNotification(ConnectStatus.state))
        }

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    fun autoConnect(allTasks: List<VpnTask>) = executor.scope.launch {
        autoConnecting = true
        taskQueue = null
        // Clearing here leaves the report holding only this run's attempts.
        ConnectStatus.connections.clear()
        taskQueue = TaskQueue(allTasks)
        // With an empty list no attempt is started.
        taskQueue?.takeIf { it.tasks.isNotEmpty() }?.also {
            // has vpn to connect, auto connect
            autoConnectNext().join()
        }
    }

    fun autoConnectNext() = executor.scope.launch {
        // Needs a queue with at least one task: poll returns null on an empty list and the !!
        // would throw, so callers check before calling.
        val task = taskQueue!!.tasks.poll()
        val type = task!!.type
        currentTask = task
        attemptStart = SystemClock.elapsedRealtime()
        // A loaded engine of the same kind is reused; otherwise the swap is joined so the configs
        // reach the new engine.
        if (!::vpn.isInitialized || vpn.getType() != type) {
            switchVpn(type).join()
        }
        ConnectStatus.setState(VPNState.CONNECTING)
        vpn.applyConfigs(task.configs)
        vpn.connect()
    }

    private fun switchVpn(type: VpnKind) = executor.scope.launch {
        if (::vpn.isInitialized) {
            // The old engine is disconnected, waited for, and stopped before it is replaced.
            if (vpn.isConnected()) {
                disconnect(this@VpnStatusService).join()
            }
            vpn.stopAll()
        }
        val factory: VpnFactory? = VpnRegistry.factories[type]
        // An unregistered kind throws inside the launched coroutine, so no connect is attempted.
        if (factory == null) throw NoSuchElementException("can`t find VpnFactory, type=$type")
        vpn = factory.create().also {
            it.bindStatusService(this@VpnStatusService)
        }
    }

    fun updateStats(rxBytes: Long, txBytes: Long, rxDiff: Long, txDiff: Long) {
        // Requires a registered notification factory; the notification is rebuilt with the current
        // state on every stats update.
        val notification = VpnRegistry.notificationFactory!!.buildNotification(this, ConnectStatus.state, rxBytes, txBytes, rxDiff, txDiff)
        notificationManager.notify(NOTIFICATION_ID, notification)
        ConnectStatus.rxBytes = rxBytes
        ConnectStatus.txBytes = txBytes
        ConnectStatus.rxDiff = rxDiff
        ConnectStatus.txDiff = txDiff

        ConnectStatus.trafficListeners.forEach {
            it.onTrafficUpdate(rxBytes, txBytes, rxDiff, txDiff)
        }
    }

    fun onVpnStateChanged(state: VPN.VPNState) {
        // While auto-connecting, a CONNECT_FAIL with tasks left moves on to the next task without
        // publishing the failure. The last failure or a CONNECTED ends auto-connecting.
        // Each attempt's result is kept for the connection report, under the task's first server.
        val task = currentTask
        if (autoConnecting && task != null && (state == VPNState.CONNECTED || state == VPNState.CONNECT_FAIL)) {
            task.configs.firstOrNull()?.let {
                val time = SystemClock.elapsedRealtime() - attemptStart
                ConnectStatus.connections.add(VPN.ConnectionInfo(it.address, it.port, task.type, it.isUdp, time, state == VPNState.CONNECTED))
            }
        }
        if (autoConnecting) {
            if (state == VPNState.CONNECT_FAIL) {
                if (taskQueue != null && taskQueue!!.tasks.isNotEmpty()) {
                    // try next vpn
                    autoConnectNext()
                    return
                } else {
                    autoConnecting = false
                }
            } else if (state == VPNState.NOT_CONNECTED) {
                // A NOT_CONNECTED during auto-connect is neither stored in ConnectStatus nor
                // posted.
                return
            } else if (state == VPNState.CONNECTED) {
                autoConnecting = false
            }
        }

        ConnectStatus.setState(state)
        // Listeners are notified through a StateUpdate posted to the main looper, after
        // ConnectStatus already holds the new state.
        handler.post(StateUpdate(this, state))
    }

    fun createNotification(state: VPNState): Notification {
        val notification = VpnRegistry.notificationFactory!!.buildDefaultNotification(this, state)
        notificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    companion object {
        private const val NOTIFICATION_ID = 876

        /**
         * Requires an engine to be loaded, since vpn is read without an isInitialized check.
         */
        fun disconnect(service: VpnStatusService): Job {
            return service.executor.scope.launch {
                service.vpn.disconnect()
            }
        }
    }

    inner class LocalBinder : Binder() { val service get() = this@VpnStatusService }

    internal class TaskQueue(allTasks: List<VpnTask>) {
        /**
         * Copied into a LinkedList so that polling consumes this copy, not the caller's list.
         */
        val tasks: LinkedList<VpnTask> = LinkedList(allTasks)

    }
}
