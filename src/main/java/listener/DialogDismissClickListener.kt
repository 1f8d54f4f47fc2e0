/*
 * Every click dismisses the dialog in the same way; tag does not change what onClick does.
 */
package listener

import android.view.View
import androidx.fragment.app.DialogFragment

/** Closes the dialog; the tag tells which of the dialog's buttons this is. */
class DialogDismissClickListener(private val dialog: DialogFragment, val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
