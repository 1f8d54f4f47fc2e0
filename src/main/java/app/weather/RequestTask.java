/*
 * Builds and posts uploads: upload runs the joined records through an encoder chain and then
 * RequestEncoder, and post sends the bytes. The type parameter is the record folder's name, and
 * privacy reports use the same post with type privacy.
 */
package app.weather;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Uploads records to the vendor's log service. */
public final class RequestTask {
    public static final String URL = "http://apiinit.amap.com/v3/log/up?type=";

    public final RequestEncoder encoder;

    public RequestTask(RequestEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Sends the records of the config's type: device info and a timestamp go before them, then
     * the request header.
     */
    public boolean upload(RequestConfig config, byte[] records) throws Exception {
        PlainBufferStream buffer = new PlainBufferStream(new DeviceInfoEncoder(config.context,
                new DecryptStream(new TimestampEncoder(encoder.sink))));
        buffer.write(records);
        // process gets an empty array because the records already went in through write; the type
        // is the last part of config.path.
        return post(new File(config.path).getName(), encoder.encode(buffer.process(new byte[0])));
    }

    /** POSTs the bytes; true on HTTP 200. */
    public static boolean post(String type, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + type).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Only 200 counts as sent; any other status returns false, and RequestDispatcher then
            // keeps the records.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            // disconnect runs even when writing throws, and the exception still reaches the
            // caller.
            connection.disconnect();
        }
    }
}
