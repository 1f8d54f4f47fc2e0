/*
 * Base of a frame driver; springSystem must be set before start(), because the host subclass steps
 * it on every frame.
 */
package app.spring;

/**
 * Drives a SpringSystem: start() starts calling it every frame, stop() stops.
 */
public abstract class SpringLooper {
    public SpringSystem springSystem;

    public abstract void start();

    public abstract void stop();
}
