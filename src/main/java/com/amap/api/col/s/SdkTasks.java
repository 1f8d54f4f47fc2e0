/*
 * Gives the privacy check a single shared dispatcher for its upload and report tasks.
 */
package com.amap.api.col.s;

import app.weather.Dispatcher;

public final class SdkTasks {
    /** The SDK's background tasks run here, one after another. */
    public static final Dispatcher dispatcher = new Dispatcher();
}
