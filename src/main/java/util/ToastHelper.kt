/*
 * Shows a toast through the application context; requireContext throws if the fragment is not
 * attached.
 */
package util

import android.app.Application
import androidx.fragment.app.Fragment
import app.toast.showToast

object ToastHelper {
    fun showToast(fragment: Fragment, message: String) {
        (fragment.requireContext().applicationContext as Application).showToast(message)
    }
}
