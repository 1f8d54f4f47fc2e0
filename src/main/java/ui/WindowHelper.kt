/*
 * Sets adjust-resize soft input on one activity's window only; other activities keep their own
 * mode.
 */
package ui

import android.app.Activity
import android.view.WindowManager

object WindowHelper {
    /** Lets the keyboard resize the screen instead of covering it. */
    fun init(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
