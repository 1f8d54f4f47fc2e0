package y4;

import android.os.SystemClock;
import android.view.Choreographer;

/**
 * Steps its SpringSystem on each frame of the main thread's Choreographer until stopped.
 */
public final class SpringLooperHost extends n2.c implements Choreographer.FrameCallback {
    public boolean running;
    public long lastFrameTime;

    @Override
    public void d() {
        if (running) {
            return;
        }
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void e() {
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        a.stepSprings(now - lastFrameTime);
        lastFrameTime = now;
        if (running) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
