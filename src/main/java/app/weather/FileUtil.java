/*
 * Reads the first stream of a cached entry into a byte array. Also fills a RequestConfig with a
 * cache path under the files directory, a timeout of 1000, and the caller's version and key.
 */
package app.weather;

import android.content.Context;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class FileUtil {
	public static byte[] readBytes(Constants constants, String key) {
		InputStream stream = null;
		Constants.Snapshot snapshot = null;
		// An empty array is returned when the key has no snapshot, when the first stream is null,
		// or when reading fails.
		byte[] arrby = new byte[0];
		try {
			snapshot = constants.get(key);
			if (snapshot != null && (stream = snapshot.streams[0]) != null) {
				// The buffer is sized from available() and filled by a single read call.
				arrby = new byte[stream.available()];
				stream.read(arrby);
			}
		} catch (Throwable throwable1) {
			ErrorLogger.logError("sui", "rdS", throwable1);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
			if (snapshot != null) {
				try {
					snapshot.close();
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		}
		return arrby;
	}

	public static RequestConfig obtainHolder() {
		return new WeakReference<>(new RequestConfig()).get();
	}
	public static void initRequest(Context context, RequestConfig config, String value, int version, String key) {
		config.context = context;
		config.path = AppUtil.getCachePath(context, value);
		config.timeout = 1000;
		config.version = version;
		config.key = key;
	}

}
