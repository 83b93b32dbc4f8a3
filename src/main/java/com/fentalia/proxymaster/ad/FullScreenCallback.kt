/*
 * Sends the close event to the AdGroupUtils observer for the tag given to showAd when the
 * interstitial is dismissed. The shown and failed-to-show callbacks only read the shared state and
 * send no event.
 */
package com.fentalia.proxymaster.ad

import kotlin.jvm.internal.Ref
import adstate.AdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(
    private val tag: String,
    private val state: Ref.ObjectRef<AdState>,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdGroupUtils.onAdClosed(tag)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        state.element
    }

    override fun onAdShowedFullScreenContent() {
        state.element
    }
}
