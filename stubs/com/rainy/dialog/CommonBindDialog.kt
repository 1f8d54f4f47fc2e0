// Stand-in for the third-party dialog library com.rainy.dialog (not served): a DialogFragment that
// inflates layout E, hands its binding and dialog to D, and runs s once it is closed.
package com.rainy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class CommonBindDialog<B : ViewDataBinding> : DialogFragment() {
    var E: Int = 0
    var D: ((B, Dialog) -> Unit)? = null
    var s: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<B>(inflater, E, container, false)
        D?.invoke(binding, requireDialog())
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        s?.invoke()
    }

    /** Shows the dialog over the fragment. */
    fun l(fragment: Fragment) {
        show(fragment.childFragmentManager, "CommonBindDialog")
    }
}

fun <B : ViewDataBinding> bindDialog(setup: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().also(setup)
