/*
 * A BaseTask whose execute posts the text of PrivacyState.lastReport, encoded as UTF-8 bytes,
 * under "privacy". With no report it does nothing; failures in encoding or posting propagate out
 * of execute.
 */
package weather;

import android.content.Context;

import com.amap.api.col.s.PrivacyState;

import app.weather.BaseTask;
import app.weather.RequestTask;

/** Sends the last privacy report again, where there is one. */
public final class ReportTask extends BaseTask {
    public final Context context;

    public ReportTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() throws Exception {
        if (PrivacyState.lastReport != null) {
            RequestTask.post("privacy", PrivacyState.lastReport.toString().getBytes("UTF-8"));
        }
    }
}
