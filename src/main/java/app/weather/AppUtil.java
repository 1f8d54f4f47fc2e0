/*
 * Keeps a shared registry of report listeners and offers two helpers. One checks whether a
 * stack-trace line comes from one of the given packages. The other builds file paths under the
 * app's private files directory.
 */
package app.weather;

import android.content.Context;
import android.os.Looper;

import java.util.Vector;

public final class AppUtil {
	public static final Vector<ReportInfo> listeners = new Vector();
	public static long lastTime;

	/**
	 * The lock is the main Looper object. Null listeners and listeners already present are
	 * skipped, and any exception is dropped silently.
	 */
	public static void addListener(ReportInfo listener) {
		try {
			synchronized (Looper.getMainLooper()) {
				if (listener != null) {
					if (!listeners.contains(listener)) {
						listeners.add(listener);
					}
				}
			}
		} catch (Throwable unused) {
		}
	}

	public static boolean isStackFromPackages(String line, String[] packages) {
		if (line == null) {
			return false;
		}
		try {
			// Returns true on the first matching package. For example, "at
			// com.x.Foo.run(Foo.java:5)" matches "com.x". A line containing uncaughtException
			// never matches, and a null packages array is printed and yields false.
			for (String pkg : packages) {
				line = line.trim();
				if (line.startsWith("at ") &&
						line.contains(pkg + ".") &&
						line.endsWith(")") &&
						!line.contains("uncaughtException")) {
					return true;
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return false;
	}

	public static String getCachePath(Context context, String name) {
		// For name "x" this gives "<filesDir>/a/x".
		return context.getFilesDir().getAbsolutePath() + "/a/" + name;
	}
}
