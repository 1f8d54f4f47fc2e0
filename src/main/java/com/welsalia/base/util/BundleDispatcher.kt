/*
 * Holds the listener type for screens that receive a Bundle.
 */
package com.welsalia.base.util

import android.os.Bundle

object BundleDispatcher {
    /** Takes data handed to a screen. */
    interface OnBundleListener {
        fun onDataReceived(data: Bundle)
    }
}
