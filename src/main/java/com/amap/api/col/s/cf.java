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
 * text contains the SDK (a), was shown (b), and was agreed to (f).
 */
public final class cf {
    public static b_2 a = b_2.Unknow;
    public static d_2 b = d_2.Unknow;
    public static a_2 f = a_2.Unknow;
    /** Show details: to the SDK, its version, the time. */
    public static boolean c_2;
    public static String d = "";
    public static long e;
    /** Agree details: the time, to the SDK, its version. */
    public static long g;
    public static boolean h;
    public static String i = "";
    /** The state's version, raised on every change, and the version last sent. */
    public static long j;
    public static long k;
    public static boolean l;
    public static boolean m = true;
    /** The last privacy report sent, re-sent by ReportTask. */
    public static JSONObject n;

    public enum a_2 {
        Unknow(-1), NotAgree(0), DidAgree(1);
        private final int value;

        a_2(int value) {
            this.value = value;
        }

        public int a() {
            return value;
        }
    }

    public enum b_2 {
        Unknow(-1), NotContain(0), DidContain(1);
        private final int value;

        b_2(int value) {
            this.value = value;
        }

        public int a() {
            return value;
        }
    }

    public enum d_2 {
        Unknow(-1), NotShow(0), DidShow(1);
        private final int value;

        d_2(int value) {
            this.value = value;
        }

        public int a() {
            return value;
        }
    }

    public enum c {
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

        c(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int a() {
            return value;
        }
    }

    /** The app records that its privacy text was shown and whether it names the SDK. */
    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        a = isContains ? b_2.DidContain : b_2.NotContain;
        b = isShow ? d_2.DidShow : d_2.NotShow;
        c_2 = true;
        d = ReportInfoFactory.SDK_VERSION;
        e = System.currentTimeMillis();
        j++;
    }

    /** The app records whether the user agreed to its privacy text. */
    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        f = isAgree ? a_2.DidAgree : a_2.NotAgree;
        g = System.currentTimeMillis();
        h = true;
        i = ReportInfoFactory.SDK_VERSION;
        j++;
    }

    /** Once per process: registers the SDK for crash and ANR reports, sets its error logger and
     * starts the uploads of stored reports. */
    public static void f(Context context) {
        ReportInfo info = ReportInfoFactory.create(false);
        AppUtil.addListener(info);
        ErrorLogger.logger = new Logger(context.getApplicationContext(), info);
        p_2.d.submit(new StartupTask(context.getApplicationContext()));
    }

    /** Sends one privacy report and keeps it for ReportTask. */
    public static final class e extends BaseTask {
        public final boolean first;
        public final Context context;
        public final long version;
        public final JSONObject json;

        public e(boolean first, Context context, long version, JSONObject json) {
            this.first = first;
            this.context = context;
            this.version = version;
            this.json = json;
        }

        @Override
        public void execute() throws Exception {
            json.put("first", first);
            json.put("version", version);
            n = json;
            RequestTask.post("privacy", json.toString().getBytes("UTF-8"));
        }
    }
}
