package app.spring;

public interface SpringSystemListener {
    /** After a step of all active springs. */
    void a();

    /** Before a step of all active springs. */
    void b();
}
