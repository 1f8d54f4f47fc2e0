/*
 * Static Java entry point that passes errors straight to ErrorLogger.
 */
package com.welsalia.common.util;

import app.weather.ErrorLogger;

public final class LogUtil {
    public static void error(String tag, String where, Throwable th) {
        ErrorLogger.logError(tag, where, th);
    }
}
