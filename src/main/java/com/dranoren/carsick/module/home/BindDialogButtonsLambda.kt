/*
 * Sets up the VIP background dialog once its binding and Dialog exist, giving the close, buy and
 * watch buttons their own listeners. Buy and watch share the caller's onClick as their follow-up
 * action.
 */
package com.dranoren.carsick.module.home

import android.app.Dialog
import com.dranoren.carsick.databinding.DialogSwitchBgVipBinding
import com.rainy.dialog.CommonBindDialog
import listener.BuyClickListener
import listener.DialogDismissClickListener

internal class BindDialogButtonsLambda(
    private val fragment: HomeFragment,
    private val bindDialog: CommonBindDialog<DialogSwitchBgVipBinding>,
    private val onClick: () -> Unit
) : (DialogSwitchBgVipBinding, Dialog) -> Unit {
    override fun invoke(dialogBinding: DialogSwitchBgVipBinding, dialog: Dialog) {
        dialogBinding.close.setOnClickListener(DialogDismissClickListener(bindDialog, 1))
        dialogBinding.buy.setOnClickListener(BuyClickListener(1, bindDialog, onClick))
        dialogBinding.watch.setOnClickListener(WatchAdClickListener(fragment, bindDialog, onClick))
    }
}
