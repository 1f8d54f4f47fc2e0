package com.amap.api.col.s;

import app.weather.Dispatcher;

public final class p_2 {
    /** The SDK's background tasks run here, one after another. */
    public static final Dispatcher d = new Dispatcher();
}
