/*
 * Dismisses the dialog only once its lifecycle is resumed, so a call made while it is paused waits
 * until it resumes.
 */
package com.dranoren.carsick.module.home

import androidx.lifecycle.lifecycleScope
import com.dranoren.carsick.databinding.DialogSwitchBgVipBinding
import com.rainy.dialog.CommonBindDialog

internal class ResumeDismissLambda(
    private val dialog: CommonBindDialog<DialogSwitchBgVipBinding>
) : () -> Unit {
    override fun invoke() {
        dialog.lifecycleScope.launchWhenResumed {
            dialog.dismiss()
        }
    }
}
