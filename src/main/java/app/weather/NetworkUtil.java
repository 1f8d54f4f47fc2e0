/*
 * Reads connectivity and carrier details through the system services. Each method guards against a
 * missing service and returns -1 or an empty string in that case.
 */
package app.weather;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtil {
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network also gives null, which the callers below report as -1.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** The active network's type, or -1 without one. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The type is a ConnectivityManager constant such as TYPE_WIFI or TYPE_MOBILE.
        return info == null ? -1 : info.getType();
    }

    public static int getNetworkSubtype(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The subtype tells mobile technologies apart, such as a TelephonyManager network type.
        return info == null ? -1 : info.getSubtype();
    }

    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The display name of the registered carrier.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The carrier's MCC and MNC digits as one string.
        return manager == null ? "" : manager.getNetworkOperator();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
