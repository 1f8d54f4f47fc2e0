/*
 * Applies a picked background: position 0 immediately, any other position only through the
 * fragment's VIP-or-ad gate; both paths set bgPosition, save it to preferences and dismiss the
 * popup.
 */
package com.dranoren.carsick.module.home

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref
import popup.PopupWindowHolder
import util.PrefsUtil

internal class BackgroundItemClickListener(
    private val fragment: HomeFragment,
    private val popupRef: Ref.ObjectRef<Any?>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selected = position
        // The ref is read at click time, so a popup stored into it after this listener was built
        // is still found; if it is null, dismissal is skipped.
        val popup = popupRef.element as PopupWindowHolder?

        if (selected == 0) {
            fragment.viewModel.bgPosition.value = 0
            PrefsUtil.putInt(fragment.requireContext(), "bgPosition", 0)
            popup?.popupWindow?.dismiss()
        } else {
            fragment.checkVipOrWatchAd {
                fragment.viewModel.bgPosition.value = selected
                PrefsUtil.putInt(fragment.requireContext(), "bgPosition", selected)
                popup?.popupWindow?.dismiss()
            }
        }
    }
}
