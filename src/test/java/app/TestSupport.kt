/*
 * Test helper that alternately advances the main looper clock 20 ms and sleeps 20 ms, until the
 * condition holds or 200 tries pass.
 */
package app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock) until done() or a few seconds have passed. */
fun idleUntil(done: () -> Boolean) {
    var tries = 0
    while (!done() && tries++ < 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (!done()) Thread.sleep(20)
    }
}
