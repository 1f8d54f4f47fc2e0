/*
 * An error logger bound to one context and ReportInfo, so each report names the SDK it was built
 * for.
 */
package app.weather;

import android.content.Context;
import android.util.Log;

/** Turns an SDK error into a report of the SDK's ReportInfo. */
public class Logger {
    public final Context context;
    public final ReportInfo info;

    public Logger(Context context, ReportInfo info) {
        this.context = context;
        this.info = info;
    }

    /** type 1 is an error report (log b). */
    public void log(int type, String tag, String where, Throwable th) {
        // The tag and place are joined by '#', so tsk and Retry become tsk#Retry, and the full
        // stack trace text goes with it.
        AnrReporter.writeReport(context, info, type, tag + "#" + where, Log.getStackTraceString(th));
    }
}
