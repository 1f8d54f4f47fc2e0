/*
 * On each tap, passes the activity, the fragment and a RewardAdCallback to the reward module,
 * together with a placement string.
 */
package com.dranoren.carsick.module.home

import android.view.View
import com.dranoren.carsick.databinding.DialogSwitchBgVipBinding
import com.rainy.dialog.CommonBindDialog

internal class WatchAdClickListener(
    private val fragment: HomeFragment,
    private val dialog: CommonBindDialog<DialogSwitchBgVipBinding>,
    private val onClick: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A new one is built on every tap. RewardAdCallback gets it alongside onClick, and running
        // it closes the dialog once the dialog is resumed.
        val resumeDismiss = ResumeDismissLambda(dialog)
        com.welsalia.topon.module.reward.d_2.a(
            com.welsalia.topon.module.reward.d_2(
                fragment.requireActivity(),
                fragment,
                RewardAdCallback(onClick, resumeDismiss)
            ),
            "YOUR_REWARD_PLACEMENT_ID"
        )
    }
}
