package n2;

import app.spring.SpringSystem;

/**
 * Drives a SpringSystem: d() starts calling it every frame, e() stops.
 */
public abstract class c {
    public SpringSystem a;

    public abstract void d();

    public abstract void e();
}
