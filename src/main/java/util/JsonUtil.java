/*
 * Null-tolerant helpers for strings and org.json objects.
 */
package util;

import org.json.JSONObject;

public final class JsonUtil {
    public static boolean isEmpty(String value) {
        // Whitespace counts as empty, so "  " gives true.
        return value == null || value.trim().length() == 0;
    }

    /** The key's value as text; "" where it is missing or the JSON empty array "[]". */
    public static String getString(String key, JSONObject json) {
        if (json == null || !json.has(key)) {
            return "";
        }
        String value = json.optString(key);
        // Example: {"city":[]} gives "", while a non-empty array comes back as its JSON text.
        return "[]".equals(value) ? "" : value;
    }
}
