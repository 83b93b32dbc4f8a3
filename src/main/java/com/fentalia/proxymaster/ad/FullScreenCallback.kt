package com.fentalia.proxymaster.ad

import kotlin.jvm.internal.Ref
import adstate.AdState
import q5.i_2

/**
 * Shares the caller's Ref, so this callback and showAd see one state.
 */
class FullScreenCallback(
    private val tag: String,
    private val state: Ref.ObjectRef<AdState>,
) : i_2() {
    override fun a() {
        "onAdDismissedFullScreenContent: " + tag
        AdGroupUtils.onAdClosed(tag)
    }

    override fun b(error: q5.a_2) {
        state.element
    }

    override fun c() {
        state.element
    }
}
