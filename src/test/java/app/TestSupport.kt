package app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() or about ten seconds have passed. */
fun idleUntil(done: () -> Boolean) {
    var tries = 0
    while (!done() && tries++ < 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!done()) Thread.sleep(20)
    }
}
