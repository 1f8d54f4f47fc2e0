/*
 * Keeps, in a static slot that searches fill only while empty, the application context of the
 * first caller.
 */
package com.amap.api.col.s;

import android.content.Context;

/** The context the SDK's requests run in, set by the first query. */
public final class SdkContext {
    public static SdkContext instance;
    public final Context context;

    public SdkContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
