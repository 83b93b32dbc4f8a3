/*
 * Builds an ordered list of VPN connection attempts from the current server and the configured
 * strategies, hands that list to the app's VPN helper, and disconnects on request. Every request
 * passes through a single coroutine actor, so connect and disconnect actions run one at a time in
 * the order they are received. The connect path reads the shared normalServer and appContext
 * fields, so callers set these before sending Connect. Strategies come from the downloaded app
 * data if it has any, else from the stored config list, else from a built-in default that is added
 * to that list.
 */
package com.fentalia.proxymaster.util

import android.annotation.SuppressLint
import android.content.Context
import com.fentalia.proxymaster.app.MyApplication
import com.fentalia.proxymaster.data.AppDataBean
import com.fentalia.proxymaster.data.VpsData
import com.elnozo.basevpn.VpnHelper
import com.elnozo.ikev2.Ikev2
import com.elnozo.openvpn.OpenVpn
import app.net.AppConfig
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext
import task.VpnTask
import task.ConnectionEntry

@SuppressLint("StaticFieldLeak")
object ConnectTool {
    /**
     * Held for the life of the process; the connect step is skipped while this is null.
     */
    var appContext: Context? = null

    var normalServer: VpsData.Data.NormalServer? = null

    @OptIn(DelicateCoroutinesApi::class)
    private val actor = GlobalScope.actor<Action> {
        for (action in channel) {
            if (action == Action.Connect) {
                // Works on a clone because its port strings are trimmed below as ports are taken,
                // leaving the shared server unchanged; the cast throws if normalServer is null.
                val server = normalServer?.clone() as VpsData.Data.NormalServer
                val result = ArrayList<VpnTask>()

                val config = AppConfig.instance
                val data: AppDataBean.Data? = config.data

                val strategyRawArray =
                    if (data != null && data.strategy != null && data.strategy!!.size > 0) {
                        data.strategy!!
                    } else {
                        val strategies = config.strategies
                        // The default is added to config.strategies itself, so later connects find
                        // it there.
                        if (strategies.isEmpty()) {
                            // Fallback strategy used when the server sent none
                            val defaultStrategy = AppDataBean.Data.Strategy().apply {
                                tag = 1
                                info = ArrayList<AppDataBean.Data.Strategy.Info>().apply {
                                    val udp = AppDataBean.Data.Strategy.Info()
                                    val tcp = AppDataBean.Data.Strategy.Info()
                                    udp.model = 1
                                    udp.maxTime = 15
                                    udp.string = ""
                                    tcp.model = 2
                                    tcp.maxTime = 15
                                    tcp.string = ""
                                    addAll(listOf(udp, tcp))
                                }
                            }
                            config.strategies.add(defaultStrategy)
                        }
                        config.strategies

                    }

                // Each strategy produces at most one VpnTask, and tasks keep the order of the
                // strategies.
                for (strategyData in strategyRawArray) {
                    val protocolInfoArray = strategyData.info
                    val defaultProtocol = strategyData.tag.toInt()
                    val connList = ArrayList<ConnectionEntry>()
                    for (protocolInfo in protocolInfoArray) {
                        // Port strings are comma-separated entries such as "udp:500,tcp:443";
                        // prefix selects which entries count for this info.
                        var portString: String? = server.udpPortString
                        var prefix = "udp:"
                        if (defaultProtocol == 2) {
                            portString = server.iPortString
                            prefix = "udp:"
                        } else {
                            if (protocolInfo.model != null && protocolInfo.model == 2) {
                                portString = server.udpPortString
                                prefix = "udp:"

                            } else if (protocolInfo.model != null && protocolInfo.model == 1) {
                                portString = server.tcpPortString
                                prefix = "tcp:"
                            }
                        }
                        if (portString == null || portString.isEmpty()) {
                            // This ends only the current strategy's info loop; entries already
                            // built for that strategy are kept.
                            break
                        }
                        // For example, "udp:500,tcp:443,udp:4500" with prefix "udp:" gives ["500",
                        // "4500"].
                        val availablePorts = portString.split(",").filter {
                            it.startsWith(prefix)
                        }.map {
                            it.replace(prefix, "")
                        }
                        if (availablePorts.isEmpty()) {
                            break
                        }
                        val connection = ConnectionEntry()
                        // The info's own port is used when the server offers it; otherwise a
                        // random one is picked: with 2 ports, a random value in [0,1) times 2
                        // truncates to index 0 or 1.
                        connection.port = if (availablePorts.contains(protocolInfo.string)) {
                            protocolInfo.string
                        } else {
                            availablePorts[(availablePorts.size * Math.random()).toInt()]
                        }
                        // Drop the chosen port so later entries pick a different one
                        val remainPorts = portString.split(",").filter { it != prefix + connection.port }.joinToString(",")

                        // Writing the trimmed string back to the clone stops later infos and
                        // strategies from reusing the port; choosing 500 in the example leaves
                        // "tcp:443,udp:4500".
                        if (defaultProtocol == 2) {
                            server.iPortString = remainPorts
                        } else if (protocolInfo.model == 2) {
                            server.udpPortString = remainPorts
                        } else if (protocolInfo.model == 1) {
                            server.tcpPortString = remainPorts
                        }
                        if (server.address != null) {
                            connection.address = server.address
                        }
                        if (server.tag != null) {
                            connection.tag = server.tag
                        }
                        connection.isUdp = "udp:" == prefix
                        // Falls back to 15 when the info has no maxTime.
                        connection.maxTime = protocolInfo.maxTime ?: 15
                        connList.add(connection)
                    }
                    if (connList.isNotEmpty()) {
                        // A tag of 1 selects OpenVpn; any other tag, including null, selects
                        // Ikev2.
                        val protocol = if (strategyData.tag == null || strategyData.tag.toInt() != 1) {
                            Ikev2
                        } else {
                            OpenVpn
                        }
                        result.add(VpnTask(protocol, connList))
                    }
                }
                appContext?.also {
                    // autoConnect runs on the main thread, and the actor waits for it to finish
                    // before taking the next action.
                    withContext(Dispatchers.Main){
                        (MyApplication.instance.vpnHelper as VpnHelper).autoConnect(it, result)
                    }
                }
            } else {
                // Any action other than Connect disconnects, on the IO dispatcher.
                withContext(Dispatchers.IO){
                    (MyApplication.instance.vpnHelper as VpnHelper).disconnect()
                }

            }
        }
    }

    /**
     * Exposes the actor as a plain field so Java callers can send Connect themselves.
     */
    @JvmField
    val actions = actor

    fun disconnect() {
        // trySend does not suspend, so this can be called from code outside a coroutine; its
        // result is not checked.
        actor.trySend(Action.Disconnect)
    }

    enum class Action {
        Connect, Disconnect
    }
}
