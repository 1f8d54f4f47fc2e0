/*
 * Gathers the device and app details that go into reports: the vendor key from the manifest, a
 * per-install id, and the app's name and version. The id is cached in the static deviceId after
 * the first init and kept in private preferences, so it stays the same across launches while the
 * app's data is kept. Lookups that can fail return an empty string instead of throwing.
 */
package app.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class DeviceUtil {
    public static String deviceId;

    /** The vendor key from the manifest's meta-data com.amap.api.v2.apikey, or "" without one. */
    public static String getKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString("com.amap.api.v2.apikey");
            return key == null ? "" : key;
        } catch (Throwable th) {
            return "";
        }
    }

    /** Reads (or makes once, and keeps in prefs) the id that identifies this install. */
    public static synchronized void init(Context context) {
        // The cached id returns at once; synchronized keeps two threads from each making a
        // different id.
        if (deviceId != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("amap_device", Context.MODE_PRIVATE);
        deviceId = prefs.getString("id", null);
        if (deviceId == null) {
            // A random UUID without its dashes gives 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            // apply() writes in the background, but deviceId is already set, so this process sees
            // the id at once.
            prefs.edit().putString("id", deviceId).apply();
        }
    }

    public static String getDeviceId(Context context) {
        init(context);
        return deviceId;
    }

    /** The advertising id, which this build does not read. */
    public static String getAdiId(Context context) {
        return "";
    }

    public static String getAppName(Context context) {
        // loadLabel gives a CharSequence; valueOf turns it into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable th) {
            return "";
        }
    }
}
