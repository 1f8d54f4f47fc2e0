/*
 * Holds background tasks that run on the dispatcher like any BaseTask.
 */
package app.weather;

import android.content.Context;

public final class Jobs {
    /** Looks for an ANR of a registered SDK, trying up to n times while reading fails. */
    public static final class Retry extends BaseTask {
        public final Context context;
        public final int n;

        public Retry(Context context, int n) {
            this.context = context;
            this.n = n;
        }

        @Override
        public void execute() {
            // Stops at the first successful collection, and each failure is logged under alg
            // before another try; an n of 0 or less does nothing.
            for (int i = 0; i < n; i++) {
                try {
                    AnrReporter.collectAnrTrace(context);
                    return;
                } catch (Throwable th) {
                    ErrorLogger.logError("alg", "retry", th);
                }
            }
        }
    }
}
