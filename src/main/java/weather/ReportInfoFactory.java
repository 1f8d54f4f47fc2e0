/*
 * Builds the search SDK's ReportInfo from fixed values. forError selects the flag "1" or "0", and
 * the same SDK_VERSION appears in both version strings.
 */
package weather;

import app.weather.ReportInfo;

public final class ReportInfoFactory {
    public static final String SDK_VERSION = "9.7.0";

    /** The search SDK's report info; ed tells whether it was made for an error report. */
    public static ReportInfo create(boolean forError) {
        return new ReportInfo("sea", SDK_VERSION, "AMAP_SDK_Android_Search_" + SDK_VERSION,
                forError ? "1" : "0", new String[]{"com.amap.api.services", "com.amap.api.col.s"});
    }
}
