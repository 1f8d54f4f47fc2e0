/*
 * Pairs a ResultCode with its message, copied from the code at construction.
 */
package com.amap.api.col.s;

import app.weather.ReportInfo;

/** The outcome of the privacy check for the reporting SDK: its code and message. */
public final class PrivacyCheckResult {
    public final PrivacyState.ResultCode code;
    public final String message;

    public PrivacyCheckResult(PrivacyState.ResultCode code, ReportInfo report) {
        this.code = code;
        message = code.message;
    }
}
