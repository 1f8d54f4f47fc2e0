// Stand-in for the maker's payment (not rebuilt): every purchase answers unpaid unless a test sets
// paid; a paid purchase runs onPaid and closes the dialog.
package listener

import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import app.toast.showToast

class BuyClickListener(
    private val productType: Int,
    private val dialog: DialogFragment,
    private val onPaid: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (paid) {
            onPaid()
            dialog.dismiss()
        } else {
            (v.context.applicationContext as Application).showToast("支付未完成")
        }
    }

    companion object {
        /** Set only by a test's own call. */
        var paid = false
    }
}
