/*
 * Runtime permission requests that need no result callback in the caller. request first checks
 * what is already granted. Otherwise it adds a headless PermissionFragment, which launches the
 * system dialog from onCreate and passes the result map to ask, where the outcome is chosen. The
 * fragment overload only forwards its activity.
 */
package com.welsalia.permission

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.toast.showToast

/**
 * Asks for permissions through the activity: shows why, then asks; runs onGranted once all are
 * granted. A denial shows denied, or runs onDenied where the user chose never to be asked again
 * (onDenied returns true once it has told the user).
 */
object PermissionHelper {
    fun request(
        fragment: Fragment,
        permissions: List<String>,
        why: String,
        denied: String,
        onDenied: () -> Boolean,
        onGranted: () -> Unit,
        requestCode: Int
    ) {
        request(fragment.requireActivity(), permissions, why, denied, onDenied, onGranted)
    }

    fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        why: String,
        denied: String,
        onDenied: () -> Boolean,
        onGranted: () -> Unit
    ) {
        // If every permission is already held, onGranted runs at once, with no toast and no
        // dialog.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val app = activity.application
        if (why.isNotEmpty()) app.showToast(why)
        val asker = PermissionFragment()
        asker.ask = { result ->
            if (result.values.all { it }) {
                onGranted()
            } else if (result.filterValues { !it }.keys.none { activity.shouldShowRequestPermissionRationale(it) }) {
                if (!onDenied()) app.showToast(denied)
            } else {
                app.showToast(denied)
            }
        }
        asker.permissions = permissions.toTypedArray()
        // ask and permissions must be set first, because commitNow runs onCreate, which launches
        // with them, before it returns.
        activity.supportFragmentManager.beginTransaction().add(asker, "permission").commitNow()
    }

    /** The invisible fragment that holds the permission request. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var ask: ((Map<String, Boolean>) -> Unit)? = null

        /**
         * Registered in a property initializer, before the fragment is created, as the activity
         * result API requires. After the result the fragment removes itself, allowing state loss
         * in case the state was already saved.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ask?.invoke(it)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permissions)
        }
    }
}
