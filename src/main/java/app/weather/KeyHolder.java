/*
 * Implemented by a fixed flag and by a per-interval timer; RequestDispatcher asks allow() before
 * an upload and calls done() only after one succeeds.
 */
package app.weather;

/** Decides when stored records may be uploaded. */
public interface KeyHolder {
    boolean allow();

    /** Records an upload. */
    void done();
}
