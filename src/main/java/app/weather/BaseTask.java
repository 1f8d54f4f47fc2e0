/*
 * Base for background tasks: run() calls execute() and logs any Throwable through ErrorLogger
 * under tsk with the subclass's simple name, so a failure never leaves run().
 */
package app.weather;

/** A task of the SDK's dispatcher; a failure ends the task and nothing else. */
public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable th) {
            ErrorLogger.logError("tsk", getClass().getSimpleName(), th);
        }
    }

    public void execute() throws Exception {
    }
}
