/*
 * Forwards error reports to the static Logger at level 1 and does nothing while no logger is set.
 */
package app.weather;

public class ErrorLogger {

    public static Logger logger;
    public Thread.UncaughtExceptionHandler exceptionHandler;
    public boolean enabled = true;

    public static void logError(String tag, String where, Throwable th) {
        Logger current = logger;
        if (current != null) {
            current.log(1, tag, where, th);
        }
    }
}
