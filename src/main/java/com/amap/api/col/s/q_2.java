package com.amap.api.col.s;

import android.content.Context;

/** The context the SDK's requests run in, set by the first query. */
public final class q_2 {
    public static q_2 b;
    public final Context a;

    public q_2(Context context) {
        a = context.getApplicationContext();
    }
}
