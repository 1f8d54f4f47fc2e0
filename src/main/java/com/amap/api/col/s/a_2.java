/*
 * Holds one lazily created shared instance and a map from string keys to b_2 items, written by b
 * under the instance lock.
 */
package com.amap.api.col.s;

import java.util.HashMap;

public final class a_2 {
    public static volatile a_2 b;
    public final HashMap<String, b_2> a = new HashMap<>();

    public final synchronized void b(String key, b_2 item) {
        a.put(key, item);
    }

    public static a_2 a() {
        if (b == null) {
            synchronized (a_2.class) {
                // Rechecked under the lock so that racing threads create only one instance.
                if (b == null) {
                    b = new a_2();
                }
            }
        }
        return b;
    }


    public static final class a_3 {
        public boolean a = true;
        public long b = 24 * 60 * 60;
        public int c = 10;
        public double d = 0;

    }
}
