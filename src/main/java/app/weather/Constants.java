/*
 * Opens stored records by file name inside one folder. get wraps a single newly opened stream in a
 * Snapshot, which the caller must close. A missing key, or a name that is a directory, gives null
 * rather than an exception.
 */
package app.weather;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A folder of stored records, each read by its key (its file name). */
public final class Constants {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final File dir;

    public Constants(File dir) {
        this.dir = dir;
    }

    /** The record's stream, or null where there is none. */
    public Snapshot get(String key) throws IOException {
        File file = new File(dir, key);
        // The stream is opened here, so an IOException from opening reaches the caller.
        return file.isFile() ? new Snapshot(new InputStream[]{new FileInputStream(file)}) : null;
    }

    public static final class Snapshot {
        public final InputStream[] streams;

        public Snapshot(InputStream[] streams) {
            this.streams = streams;
        }

        public void close() throws IOException {
            // Closing stops at the first stream that throws.
            for (InputStream stream : streams) {
                stream.close();
            }
        }
    }
}
