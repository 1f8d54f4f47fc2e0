/*
 * Stores upload times as longs keyed by tag in one private preferences file; a tag never stored
 * reads 0. put uses apply(), which writes in the background, while later reads in this process
 * already see the new time.
 */
package app.weather;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the upload times are kept. */
public final class KeyProvider {
    public final SharedPreferences prefs;

    public KeyProvider(Context context) {
        prefs = context.getSharedPreferences("amap_log", Context.MODE_PRIVATE);
    }

    public long get(String tag) {
        return prefs.getLong(tag, 0L);
    }

    public void put(String tag, long time) {
        prefs.edit().putLong(tag, time).apply();
    }
}
