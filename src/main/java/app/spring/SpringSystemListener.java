/*
 * Callbacks that bracket each step of all active springs, one before it and one after.
 */
package app.spring;

public interface SpringSystemListener {
    /** After a step of all active springs. */
    void onAfterStep();

    /** Before a step of all active springs. */
    void onBeforeStep();
}
