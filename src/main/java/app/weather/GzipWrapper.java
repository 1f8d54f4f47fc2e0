/*
 * A RequestBody step that gzip-compresses the inner step's output.
 */
package app.weather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPOutputStream;

public final class GzipWrapper extends RequestBody {
    public GzipWrapper(RequestBody inner) {
        super(inner);
    }

    @Override
    protected byte[] apply(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The gzip stream is closed by try-with-resources before toByteArray, which writes its
        // trailer; reading out inside the block would give a truncated archive.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // apply declares no checked exceptions, so the IOException is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
