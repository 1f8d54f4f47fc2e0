// Stand-in for the maker's reward ad helper (ads are not rebuilt): shows no ad and grants the
// reward, then reports the ad closed, as the real helper does once its ad is watched and closed.
package com.welsalia.topon.module.reward

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface RewardAdListener {
    fun onReward()

    fun onClose()
}

class d_2(activity: Activity, owner: LifecycleOwner, val listener: RewardAdListener) {
    companion object {
        /** The placements asked for, in order. */
        val shown = mutableListOf<String>()

        @JvmStatic
        fun a(helper: d_2, placementId: String) {
            shown.add(placementId)
            helper.listener.onReward()
            helper.listener.onClose()
        }
    }
}
