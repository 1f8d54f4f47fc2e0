package com.amap.api.col.s;

import app.weather.ReportInfo;

/** The outcome of the privacy check for the reporting SDK: its code and message. */
public final class g_2 {
    public final cf.c a_5;
    public final String b;

    public g_2(cf.c code, ReportInfo report) {
        a_5 = code;
        b = code.message;
    }
}
