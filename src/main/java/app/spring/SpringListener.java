package app.spring;

public interface SpringListener {
    /** The spring came to rest. */
    void a();

    /** The spring left rest. */
    void b();

    /** The spring moved during a step. */
    void c(Spring spring);

    /** A new end value was set. */
    void d();
}
