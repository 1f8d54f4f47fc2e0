/*
 * A startup task that copies the ANR flag into AnrSettings and then clears the flag. It queues a
 * key upload, two scheduled uploads, a retry job and a report task on the shared SDK dispatcher.
 */
package app.weather;

import android.content.Context;

import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

import weather.ReportTask;

public final class StartupTask extends BaseTask {
	public final Context context;

	public StartupTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void execute() {
		Context context = this.context;
		try {
			AnrSettings settings = new AnrSettings(AnrReporter.anrEnabled);
			// Clearing the flag after copying means a second run passes false into AnrSettings.
			AnrReporter.anrEnabled = false;
			Vector<ReportInfo> listeners = AppUtil.listeners;
			Dispatcher dispatcher = com.amap.api.col.s.SdkTasks.dispatcher;
			dispatcher.submit(new KeyUploadTask(context,
					settings, "c"));
			AnrReporter.scheduleUploadB(context);
			AnrReporter.scheduleUploadD(context);
			dispatcher.submit(new Jobs.Retry(context, 3));
			dispatcher.submit(new ReportTask(context));
		} catch (RejectedExecutionException ignore) {
		} catch (Throwable throwable) {
			ErrorLogger.logError("Lg", "proL", throwable);
		}

	}
}
