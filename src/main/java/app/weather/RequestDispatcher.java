/*
 * Keeps a size-capped queue of records on disk for each record type and flushes it in one upload.
 * send and dispatch both hold the class lock, so a flush never reads a folder while a send is
 * writing to it. Records leave disk only after an upload returns true.
 */
package app.weather;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** Stores records of a type in its folder and uploads them when its KeyHolder allows. */
public final class RequestDispatcher {
    /**
     * Stores the record, transformed by the config's body, under its hash (one copy per content);
     * nothing is stored once the folder holds config.version bytes.
     */
    public static synchronized void send(String hash, byte[] bytes, RequestConfig config) throws Exception {
        File dir = new File(config.path);
        dir.mkdirs();
        // Sums the sizes of the files already in the folder; a null listing counts as empty.
        long used = 0;
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            used += file.length();
        }
        byte[] record = config.body.transform(bytes);
        // The limit is checked against the transformed size: with a limit of 1000, 900 bytes used
        // and a 150-byte record, the record is dropped without an error.
        if (used + record.length > config.version) {
            return;
        }
        // With no hash, a nanoTime name makes each record a new file; a repeated hash overwrites
        // the same file.
        String name = hash == null || hash.isEmpty() ? "r" + System.nanoTime() : hash;
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(record);
        }
    }

    /** Uploads all stored records of the config's type in one request and deletes them once sent. */
    public static synchronized void dispatch(RequestConfig config) throws Exception {
        // A null keyHolder means uploads are never held back by time.
        if (config.keyHolder != null && !config.keyHolder.allow()) {
            return;
        }
        File dir = new File(config.path);
        String[] names = dir.list();
        if (names == null || names.length == 0) {
            return;
        }
        Constants constants = new Constants(dir);
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        for (String name : names) {
            // Each record is followed by a newline, in the order the folder lists them.
            records.write(FileUtil.readBytes(constants, name));
            records.write('\n');
        }
        // When the upload returns false the files stay for a later dispatch; an exception
        // propagates and also leaves them.
        if (config.task.upload(config, records.toByteArray())) {
            for (String name : names) {
                new File(dir, name).delete();
            }
            if (config.keyHolder != null) {
                config.keyHolder.done();
            }
        }
    }
}
