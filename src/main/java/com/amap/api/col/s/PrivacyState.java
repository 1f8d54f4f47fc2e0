/*
 * Holds the privacy consent state as process-wide statics that the app sets through
 * updatePrivacyShow and updatePrivacyAgree. Each update stamps the time and the SDK version and
 * raises version under the class lock. init wires up reporting by registering a ReportInfo,
 * pointing ErrorLogger at a Logger and queuing a StartupTask on the shared dispatcher. SendTask
 * adds its first flag and version to a report before posting it and keeps it as lastReport.
 */
package com.amap.api.col.s;

import android.content.Context;

import org.json.JSONObject;

import app.weather.AppUtil;
import app.weather.BaseTask;
import app.weather.ErrorLogger;
import app.weather.Logger;
import app.weather.ReportInfo;
import app.weather.RequestTask;
import app.weather.StartupTask;
import weather.ReportInfoFactory;

/**
 * The privacy state that the app records before the SDK may run a query: whether the privacy
 * text contains the SDK, was shown, and was agreed to.
 */
public final class PrivacyState {
    /**
     * All three start Unknow and stay so until the app calls the matching update.
     */
    public static InfoStatus infoStatus = InfoStatus.Unknow;
    public static ShowStatus showStatus = ShowStatus.Unknow;
    public static AgreeStatus agreeStatus = AgreeStatus.Unknow;
    /** Show details: to the SDK, its version, the time. */
    public static boolean showToSdk;
    public static String showSdkVersion = "";
    public static long showTime;
    /** Agree details: the time, to the SDK, its version. */
    public static long agreeTime;
    public static boolean agreeToSdk;
    public static String agreeSdkVersion = "";
    /** The state's version, raised on every change, and the version last sent. */
    public static long version;
    public static long sentVersion;
    public static boolean inited;
    public static boolean firstReport = true;
    /** The last privacy report sent, re-sent by ReportTask. */
    public static JSONObject lastReport;

    /**
     * value() gives -1 for Unknow, 0 for the negative case and 1 for the positive case, the same
     * in all three enums.
     */
    public enum AgreeStatus {
        Unknow(-1), NotAgree(0), DidAgree(1);
        private final int value;

        AgreeStatus(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum InfoStatus {
        Unknow(-1), NotContain(0), DidContain(1);
        private final int value;

        InfoStatus(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum ShowStatus {
        Unknow(-1), NotShow(0), DidShow(1);
        private final int value;

        ShowStatus(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Each code pairs a numeric value with a message; PrivacyCheckResult copies the message.
     */
    public enum ResultCode {
        SuccessCode(0, "success"),
        ShowUnknowCode(555570, "未确认隐私政策是否已弹窗展示"),
        ShowNoShowCode(555571, "隐私政策未弹窗展示"),
        InfoUnknowCode(555572, "未确认隐私政策是否包含SDK"),
        InfoNotContainCode(555573, "隐私政策不包含SDK"),
        AgreeUnknowCode(555574, "未确认用户是否同意隐私政策"),
        AgreeNotAgreeCode(555575, "用户未同意隐私政策"),
        InvaildUserKeyCode(10001, "key无效"),
        IllegalArgument(1901, "参数非法");
        private final int value;
        public final String message;

        ResultCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int value() {
            return value;
        }
    }

    /** The app records that its privacy text was shown and whether it names the SDK. */
    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        // One call sets both statuses, so reporting only one of them also overwrites the other.
        infoStatus = isContains ? InfoStatus.DidContain : InfoStatus.NotContain;
        showStatus = isShow ? ShowStatus.DidShow : ShowStatus.NotShow;
        showToSdk = true;
        showSdkVersion = ReportInfoFactory.SDK_VERSION;
        showTime = System.currentTimeMillis();
        // Every update raises version under the class lock, so two concurrent updates each count
        // once.
        version++;
    }

    /** The app records whether the user agreed to its privacy text. */
    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        agreeStatus = isAgree ? AgreeStatus.DidAgree : AgreeStatus.NotAgree;
        agreeTime = System.currentTimeMillis();
        agreeToSdk = true;
        agreeSdkVersion = ReportInfoFactory.SDK_VERSION;
        // Agreeing or refusing both count as a change and raise version.
        version++;
    }

    /** Once per process: registers the SDK for crash and ANR reports, sets its error logger and
     * starts the uploads of stored reports. */
    public static void init(Context context) {
        // Each call makes a new ReportInfo, replaces ErrorLogger.logger and queues another
        // StartupTask, because nothing here checks or sets inited.
        ReportInfo info = ReportInfoFactory.create(false);
        AppUtil.addListener(info);
        ErrorLogger.logger = new Logger(context.getApplicationContext(), info);
        // StartupTask runs later on the single dispatcher thread, after any task already queued.
        SdkTasks.dispatcher.submit(new StartupTask(context.getApplicationContext()));
    }

    /** Sends one privacy report and keeps it for ReportTask. */
    public static final class SendTask extends BaseTask {
        public final boolean first;
        public final Context context;
        public final long version;
        public final JSONObject json;

        public SendTask(boolean first, Context context, long version, JSONObject json) {
            this.first = first;
            this.context = context;
            this.version = version;
            this.json = json;
        }

        @Override
        public void execute() throws Exception {
            // first and version are written into the caller's own json object, so the stamped
            // object is what becomes lastReport.
            json.put("first", first);
            json.put("version", version);
            // lastReport is set before posting, so it holds the report even if the post fails; a
            // thrown failure is logged by BaseTask.run.
            lastReport = json;
            // The post's result is ignored here, so a status other than 200 goes unreported.
            RequestTask.post("privacy", json.toString().getBytes("UTF-8"));
        }
    }
}
