/*
 * Ties spring stepping to display frames. start() records the uptime and posts itself to the
 * Choreographer. Each doFrame passes the milliseconds since the last frame to stepSprings and
 * posts itself again, until stop() clears running and removes the callback.
 */
package app.spring;

import android.os.SystemClock;
import android.view.Choreographer;

/**
 * Steps its SpringSystem on each frame of the main thread's Choreographer until stopped.
 */
public final class SpringLooperHost extends SpringLooper implements Choreographer.FrameCallback {
    public boolean running;
    public long lastFrameTime;

    @Override
    public void start() {
        // A second start() while running is ignored, so the callback is not posted twice.
        if (running) {
            return;
        }
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void stop() {
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Elapsed time comes from uptime millis, not frameTimeNanos; frames seen at 1000 and 1016
        // ms step the springs by 16.
        springSystem.stepSprings(now - lastFrameTime);
        lastFrameTime = now;
        if (running) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
