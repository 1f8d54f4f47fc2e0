/*
 * Runs one upload for a log tag. Under the AnrReporter class lock it prepares the shared request
 * config for the tag, attaches the key holder, builds the request task once from a format string
 * and device and app values, sets the timeout and dispatches.
 */
package app.weather;

import android.content.Context;
import android.os.Build;

public final class KeyUploadTask extends BaseTask {
    public final Context context;
    public final String tag;
    public final KeyHolder keyHolder;

    public KeyUploadTask(Context context, KeyHolder keyHolder, String tag) {
        this.context = context;
        this.tag = tag;
        this.keyHolder = keyHolder;
    }

    @Override
    public final void run() {
        try {
            // Locking AnrReporter.class makes these uploads run one at a time, and also excludes
            // any other code that locks that class.
            Object lock = AnrReporter.class;
            synchronized (lock) {
                RequestConfig config = FileUtil.obtainHolder();
                FileUtil.initRequest(this.context, config, this.tag, 4096000, "1");

                config.keyHolder = this.keyHolder;
                // The task is built only on the config's first use; later runs reuse it, so the
                // device values captured then stay.
                if (config.task == null) {
                    config.task = new RequestTask(new RequestEncoder(
                            new RawSink(),
                            new HeaderWrapper(new GzipWrapper(new RequestBody())),
                            "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                            new Object[]{
                                    DeviceUtil.getDeviceId(this.context),
                                    "",
                                    NetworkUtil.getPackageName(this.context),
                                    DeviceUtil.getAdiId(this.context),
                                    Build.MODEL,
                                    DeviceUtil.getAppName(this.context),
                                    DeviceUtil.getAppVersion(this.context),
                                    Build.VERSION.RELEASE}));
                }

                // 3600000 ms is one hour, set again on each run.
                config.timeout = 3600000;
                RequestDispatcher.dispatch(config);
            }
        } catch (Throwable th) {
            // Errors are logged, not rethrown, so the dispatcher sees a normal finish.
            ErrorLogger.logError("lg", "pul", th);
        }
    }
}
