/*
 * Builds a long-duration toast of the given message and shows it when run, using the application
 * as its context, so it can be posted to another thread.
 */
package app.toast

import android.app.Application
import android.content.Context
import android.widget.Toast

class ShowToastTask(application: Application, message :  String): Runnable{
    val context: Context = application
    val message: CharSequence = message
    val duration = Toast.LENGTH_LONG

    override fun run() {
        val toast = Toast.makeText(context, message, duration)
        toast.show()
    }
}
