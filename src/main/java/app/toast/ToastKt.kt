/*
 * Lets any thread show a long toast by posting a ShowToastTask to the main thread's looper, where
 * it runs.
 */
package app.toast

import android.app.Application
import android.os.Handler
import android.os.Looper

fun Application.showToast(message : String) {
    val handler = Handler(Looper.getMainLooper())
    val runnable: ShowToastTask = ShowToastTask(this, message)
    handler.post(runnable)
}
