/*
 * Adapts two lambdas to the reward ad listener; the reward lambda is required, and a null close
 * lambda is skipped.
 */
package com.dranoren.carsick.module.home

import com.welsalia.topon.module.reward.RewardAdListener

/** Runs onDone when the reward is granted and onClose when the ad is closed. */
class RewardAdCallback(private val onDone: () -> Unit, private val onClose: (() -> Unit)?) : RewardAdListener {
    override fun onReward() = onDone()

    override fun onClose() {
        onClose?.invoke()
    }
}
