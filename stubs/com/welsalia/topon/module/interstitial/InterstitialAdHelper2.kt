// Stand-in for the maker's ad SDK helper (ads are not rebuilt): shows no ad, records the placement
// and calls the callbacks as the real helper does after its ad is closed.
package com.welsalia.topon.module.interstitial

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface InterstitialAdListener {
    fun onAdLoaded()

    fun onAdClose()
}

class InterstitialAdHelper2(
    activity: Activity,
    owner: LifecycleOwner,
    private val listener: InterstitialAdListener?
) {
    fun a(placementId: String, extra: Map<String, Any>?, onClose: (() -> Unit)?) {
        shown.add(placementId)
        listener?.onAdLoaded()
        listener?.onAdClose()
        onClose?.invoke()
    }

    companion object {
        /** The placements asked for, in order. */
        val shown = mutableListOf<String>()
    }
}
