/*
 * Performs a blocking HTTP GET built from a subclass's URL and parameter string and turns the
 * UTF-8 body into a result. execute() joins getUrl() and buildParams() with no separator, reads
 * the whole body and always disconnects. Only after that does it call parseResponse, so parsing
 * errors keep their own code.
 */
package app.weather;

import android.content.Context;

import com.amap.api.services.core.AMapException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A GET request of the search service: getUrl() followed by buildParams(), its answer handed to
 * parseResponse.
 */
public abstract class BaseRequest<T, V> {
    public final Context context;
    public final T query;

    public BaseRequest(Context context, T query) {
        this.context = context;
        this.query = query;
    }

    /**
     * Encodes a parameter value as UTF-8 for the query string; if encoding fails, the raw value is
     * returned unencoded.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public abstract String getUrl();

    public abstract String buildParams();

    public abstract V parseResponse(String response) throws AMapException;

    /** Runs the request; a failed connection or a status other than 200 throws code 1806. */
    public V execute() throws AMapException {
        String body;
        HttpURLConnection connection = null;
        try {
            // The parameters are appended directly, so getUrl() must already end with its
            // separator, as the input-tip request's trailing '?' does.
            connection = (HttpURLConnection) new URL(getUrl() + buildParams()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A status other than 200 is rejected before the body is read, so error bodies never
            // reach parseResponse.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new AMapException(AMapException.AMAP_CLIENT_IO_EXCEPTION);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, so the whole body is held in
            // memory before decoding.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            body = out.toString("UTF-8");
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(AMapException.AMAP_CLIENT_IO_EXCEPTION);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Parsing runs after the connection is closed and outside the try, so an AMapException
        // from parseResponse reaches the caller unchanged.
        return parseResponse(body);
    }
}
