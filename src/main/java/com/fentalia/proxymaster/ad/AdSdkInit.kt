/*
 * Performs a one-time setup of the ads SDK object returned by c0_2.a(), guarded by that object's
 * lock and flags. Within the lock, the application context is passed through a fixed sequence of
 * setup calls. The sequence ends with an optional extra assignment that depends on a configuration
 * check.
 */
package com.fentalia.proxymaster.ad

import android.app.Application
import android.os.RemoteException
import com.google.android.gms.internal.ads.c0_2
import java.util.Objects
import n6.b_2
import app.settings.gk
import app.settings.lv
import app.settings.qn
import app.settings.un
import app.settings.vc0

class AdSdkInit(private val app: Application?) {

    // Initializes the ads SDK only once
    fun start() {
        val application = app
        val adsSdk = c0_2.a()
        // d is set before the null check and before any setup step. Any later call therefore finds
        // d true and does nothing, even if this call threw.
        synchronized(adsSdk.b) {
            if (!adsSdk.d && !adsSdk.e) {
                adsSdk.d = true
                if (application == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                // A RemoteException from any step ends the setup without notice and leaves d set.
                try {
                    // Creates the shared vc0.l instance only when it is still null.
                    if (vc0.l == null) {
                        vc0.l = vc0(10)
                    }
                    vc0.l.j(application, null)
                    adsSdk.c(application)
                    adsSdk.c.G0(lv())
                    adsSdk.c.b()
                    adsSdk.c.j1(null, b_2<Any?>(null))
                    Objects.requireNonNull(adsSdk.f)
                    Objects.requireNonNull(adsSdk.f)
                    un.a(application)
                    val j3: qn<Boolean> = un.j3
                    if (!gk.d.c.a(j3) && !adsSdk.b().endsWith("0")) {
                        adsSdk.g = vc0(adsSdk)
                    }
                } catch (e: RemoteException) {
                }
            }
        }
    }

}
