/*
 * Scans the system ANR trace file for the main thread's stack and, when a line of it matches a
 * registered listener's packages, sends the captured lines as an ANR report. collectAnrTrace fills
 * a ten-slot ring buffer kept in static fields, joins it, and hands the text to writeReport.
 * writeReport builds quoted JSON fields for product, network, time and detail, hashes the detail,
 * picks a log type from the report type and sends everything through RequestDispatcher.
 * scheduleUploadB and scheduleUploadD lazily create a KeyManager for their log type behind a weak
 * reference, then submit a KeyUploadTask to the shared dispatcher.
 */
package app.weather;

import android.content.Context;
import android.os.Looper;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Vector;

/**
 * Static state shared by all calls. Each collectAnrTrace call that has listeners clears anrFound,
 * anrTarget, traceIndex, anrCount and the ring buffer before it reads the trace file.
 */
public final class AnrReporter {
    /**
     * Ring buffer of the last ten captured lines; traceIndex is the next slot to write, so once
     * the buffer has wrapped the oldest line sits at traceIndex.
     */
    public static final String[] traceLines = new String[10];
    /**
     * Set once a main-thread line matches a listener's packages; from then on anrCount counts the
     * further lines captured.
     */
    public static boolean anrFound;
    public static ReportInfo anrTarget;
    public static int traceIndex;
    /**
     * Stops capture six lines after the matching line: a match, then counts 1 to 5, then the next
     * line is written and the loop breaks. The buffer then holds the match, those six lines and up
     * to three lines before it.
     */
    public static int anrCount;

    public static boolean anrEnabled = true;
    /**
     * Weak references, so a KeyManager can be collected between calls and is then rebuilt by the
     * next schedule call.
     */
    public static WeakReference<KeyHolder> gKeyRef;
    public static WeakReference<KeyHolder> hKeyRef;

    public static void collectAnrTrace(Context context) {
        Vector<ReportInfo> list = AppUtil.listeners;
        try {
            // Reads the listener vector while holding the main Looper's monitor; on any failure it
            // falls back to an unsynchronized read.
            synchronized (Looper.getMainLooper()) {
                list = AppUtil.listeners;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            list = AppUtil.listeners;
        }
        // With no listeners nothing can match, so the file is not read and the static state keeps
        // its previous values.
        if (list != null && list.size() != 0) {
            // ring buffer holding the last ten lines of the main thread's stack
            String[] anrBuffer = traceLines;
            String trace = null;
            anrFound = false;
            anrTarget = null;
            traceIndex = 0;
            anrCount = 0;
            java.util.Arrays.fill(anrBuffer, null);

            readTrace:
            {
                FileInputStream stream = null;
                LineReader reader = null;
                try {
                    File file = new File("/data/anr/traces.txt");
                    // A missing file jumps past the reading block with anrFound already cleared,
                    // so no report is sent.
                    if (!file.exists()) {
                        break readTrace;
                    }
                    stream = new FileInputStream(file);
                    // Only the tail of a large file is read: a 1,500,000-byte file skips 476,000
                    // bytes and reads the last 1,024,000.
                    int length = stream.available();
                    if (length > 1024000) {
                        stream.skip(length - 1024000);
                    }

                    reader = new LineReader(stream, Constants.CHARSET);
                    try {
                        boolean inMainThread = false;
                        // The loop has no exit test of its own; it ends on a break or an
                        // exception, and EOFException counts as a normal finish.
                        while (true) {
                            String line = reader.readLine().trim();
                            // A line containing "pid" starts a process block; lines are skipped up
                            // to the "main" thread header, which becomes the first captured line.
                            if (line.contains("pid")) {
                                for (; !line.startsWith("\"main\""); line = reader.readLine()) {
                                }
                                inMainThread = true;
                            }
                            // A blank line after the main header ends that thread's stack and
                            // stops reading.
                            if (line.equals("") && inMainThread) {
                                break;
                            }
                            if (inMainThread) {
                                try {
                                    // Wraps the write index back to slot 0 after slot 9.
                                    if (traceIndex > 9) {
                                        traceIndex = 0;
                                    }
                                    anrBuffer[traceIndex] = line;
                                    traceIndex++;
                                } catch (Throwable th) {
                                    ErrorLogger.logError("alg", "aDa", th);
                                }

                                if (anrCount == 5) {
                                    break;
                                }
                                if (!anrFound) {
                                    // Listeners are checked in order; the first whose packages
                                    // match the line becomes anrTarget.
                                    for (ReportInfo reportInfo : list) {
                                        if (anrFound = AppUtil.isStackFromPackages(line, reportInfo.getPackages())) {
                                            anrTarget = reportInfo;
                                            break;
                                        }
                                    }
                                    // While nothing has matched, this skips anrCount++, so
                                    // counting starts with the line after the match.
                                    continue;
                                }
                                anrCount++;
                            }
                        }
                    } catch (EOFException e) {
                        // end of the trace file reached
                    }
                } catch (FileNotFoundException e) {
                    // trace file not readable
                } catch (Throwable th) {
                    ErrorLogger.logError("alg", "getA", th);
                } finally {
                    // The reader is closed before the stream, each in its own guard, so one failed
                    // close does not skip the other.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable th) {
                            ErrorLogger.logError("alg", "getA", th);
                        }
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable th) {
                            ErrorLogger.logError("alg", "getA", th);
                        }
                    }
                }

                // Only a match found by this call builds a trace here.
                if (anrFound) {
                    StringBuilder stringBuilder = new StringBuilder();
                    try {
                        // Joins the slots oldest-first with no separator: after 13 captured lines
                        // traceIndex is 3, so slots 3 to 9 come first, then 0 to 2.
                        for (int index = traceIndex; index < 10 && index <= 9; index++) {
                            stringBuilder.append(anrBuffer[index]);
                        }
                        for (int index = 0; index < traceIndex; index++) {
                            stringBuilder.append(anrBuffer[index]);
                        }
                    } catch (Throwable th) {
                        ErrorLogger.logError("alg", "gLI", th);
                    }
                    trace = stringBuilder.toString();
                }
            }

            // A report needs both a built trace and a recorded target; type 2 maps to log type "d"
            // in writeReport.
            if (trace != null && !"".equals(trace)) {
                ReportInfo target = anrTarget;
                if (target != null) {
                    writeReport(context, target, 2, "ANR", trace);
                }
            }
        }
    }

    public static void scheduleUploadB(Context context) {
        // Rebuilds the manager when the reference was never set or has been cleared; 3600000 ms is
        // one hour.
        if (gKeyRef == null || gKeyRef.get() == null) {
            gKeyRef = new WeakReference<>(new KeyManager(context,
                    3600000, "gKey", new KeyProvider(context)));
        }

        KeyHolder gKeyHolder = gKeyRef.get();
        Vector<ReportInfo> list = AppUtil.listeners;
        // The task uploads under tag "b" on the shared dispatcher thread.
        com.amap.api.col.s.SdkTasks.dispatcher.submit(new KeyUploadTask(context, gKeyHolder, "b"));
    }

    public static void scheduleUploadD(Context context) {
        if (hKeyRef == null || hKeyRef.get() == null) {
            hKeyRef = new WeakReference<>(new KeyManager(context,
                    3600000, "hKey", new KeyProvider(context)));
        }

        KeyHolder hKeyHolder = hKeyRef.get();
        Vector<ReportInfo> list = AppUtil.listeners;
        // Same as the "b" path, but with the hKey manager and tag "d".
        com.amap.api.col.s.SdkTasks.dispatcher.submit(new KeyUploadTask(context, hKeyHolder, "d"));
    }

    /**
     * Builds comma-separated quoted fields without enclosing braces; "sim" and "mnc" are always
     * written empty.
     */
    public static void writeReport(Context context, ReportInfo reportInfo, int reportType, String reportClass, String reportContent) {
        String time = CodecUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");
        StringBuilder templateJson = new StringBuilder();
        // Stays -1 if the subtype lookup fails.
        int carrierType = -1;
        try {
            templateJson
                    .append("\"sim\":\"")
                    .append("")
                    .append("\",\"sdkversion\":\"")
                    .append(reportInfo.getSdkVersion())
                    .append("\",\"product\":\"")
                    .append(reportInfo.getProduct())
                    .append("\",\"ed\":\"")
                    .append(reportInfo.getEd())
                    .append("\",\"nt\":\"");

            String carrierName;
            int networkType;
            // Each network lookup has its own guard, so one failure yields -1 or "" and the other
            // fields are still written.
            try {
                networkType = NetworkUtil.getNetworkType(context);
            } catch (Throwable e) {
                e.printStackTrace();
                networkType = -1;
            }

            templateJson
                    .append(networkType)
                    .append("\",\"np\":\"");
            try {
                carrierName = NetworkUtil.getCarrierName(context);
            } catch (Throwable e) {
                e.printStackTrace();
                carrierName = "";
            }

            // Backslashes are escaped before quotes so the added quote escapes are not doubled:
            // a"b becomes a\"b.
            templateJson
                    .append(String.valueOf(carrierName).replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"mnc\":\"")
                    .append("")
                    .append("\",\"ant\":\"");
            try {
                carrierType = NetworkUtil.getNetworkSubtype(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            templateJson.append(carrierType).append("\"");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // A failure here is printed and ignored so the report still goes out.
            DeviceUtil.init(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        templateJson.append(",\"timestamp\":\"").append(time)
                .append("\",\"et\":\"").append(reportType)
                .append("\",\"classname\":\"").append(reportClass)
                .append("\",\"detail\":\"").append(String.valueOf(reportContent).replace("\\", "\\\\").replace("\"", "\\\"")).append("\"");
        String rawContent = templateJson.toString();

        if (!(rawContent == null || "".equals(rawContent))) {
            String result;
            byte[] digest;
            // Only reportContent is hashed, not the whole body; null content gives a null digest
            // and a hashing failure gives an empty array.
            if (reportContent == null) {
                digest = null;
            } else {
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance(CodecUtil.toAlgorithmName("ETUQ1"));
                    messageDigest.update(CodecUtil.toUtf8Bytes(reportContent));
                    digest = messageDigest.digest();
                } catch (Throwable e) {
                    e.printStackTrace();
                    digest = new byte[0];
                }
            }

            result = null;
            try {
                // The hex digest is passed as the first argument of send; if conversion throws,
                // result stays null.
                result = CodecUtil.toHex(digest);
            } catch (Throwable e) {
                ErrorLogger.logError("ut", "csb2h", e);
            }
            String logType;

            // Maps report type to log type: 1 to "b", 2 to "d", 0 to "c"; any other type returns
            // without sending.
            if (reportType == 1) {
                Vector<ReportInfo> list = AppUtil.listeners;
                logType = "b";
            } else if (reportType == 2) {
                Vector<ReportInfo> list = AppUtil.listeners;
                logType = "d";
            } else if (reportType == 0) {
                Vector<ReportInfo> list = AppUtil.listeners;
                logType = "c";
            } else {
                return;
            }

            RequestConfig holder = FileUtil.obtainHolder();

            // Prepares the shared holder with the log type and the same size and version arguments
            // that KeyUploadTask uses.
            FileUtil.initRequest(context, holder, logType, 4096000, "1");
            // The body chain is built once and kept on the holder for later reports.
            if (holder.body == null) {
                holder.body = new EncryptingBody(
                        new HeaderWrapper(
                                new GzipWrapper(
                                        new RequestBody()))
                );
            }

            try {
                // Newlines become <br/> after escaping; any send failure is swallowed.
                RequestDispatcher.send(result, CodecUtil.toUtf8Bytes(rawContent.replaceAll("\n", "<br/>")), holder);
            } catch (Throwable ignored) {
            }
        }
    }
}
