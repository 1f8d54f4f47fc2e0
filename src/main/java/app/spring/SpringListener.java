/*
 * Declares the callbacks a spring gives as it leaves rest, moves in a step, settles, or gets a new
 * end value.
 */
package app.spring;

public interface SpringListener {
    /** The spring came to rest. */
    void onSpringAtRest();

    /** The spring left rest. */
    void onSpringActivate();

    /** The spring moved during a step. */
    void onSpringUpdate(Spring spring);

    /** A new end value was set. */
    void onSpringEndStateChange();
}
