/*
 * Adapts optional lambdas to the interstitial ad listener and to a plain function. A loaded ad
 * runs onLoaded and then onShow, a closed ad runs onClose, and any null lambda is skipped.
 */
package com.dranoren.carsick.module.weather

import com.welsalia.topon.module.interstitial.InterstitialAdListener

class InterstitialAdCallback(
    private val onLoaded: (() -> Unit)?,
    private val onShow: (() -> Unit)?,
    private val onClose: (() -> Unit)?
) : InterstitialAdListener {
    override fun onAdLoaded() {
        onLoaded?.invoke()
        onShow?.invoke()
    }

    override fun onAdClose() {
        onClose?.invoke()
    }
}

/** Runs onClose once the shown ad is closed. */
class InterstitialShowCallback(private val onClose: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClose?.invoke()
    }
}
