/*
 * Wraps a stream in a buffered reader of the given charset and turns end of input into an
 * EOFException, so a caller expecting a line fails instead of getting null. close also closes the
 * wrapped stream.
 */
package app.weather;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/** Reads lines; past the last one readLine throws EOFException. */
public final class LineReader {
    private final BufferedReader reader;

    public LineReader(InputStream stream, Charset charset) {
        reader = new BufferedReader(new InputStreamReader(stream, charset));
    }

    public String readLine() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            throw new EOFException();
        }
        return line;
    }

    public void close() throws IOException {
        reader.close();
    }
}
