/*
 * Reads and writes the private "app" preferences file. apply writes to disk in the background, but
 * later reads already see the new value.
 */
package util

import android.content.Context

object PrefsUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    /**
     * Takes the default before the key.
     */
    fun getInt(context: Context, default: Int, key: String): Int = prefs(context).getInt(key, default)

    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)
}
