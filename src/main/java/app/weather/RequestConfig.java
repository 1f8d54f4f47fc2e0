/*
 * A mutable set of settings read by RequestDispatcher and RequestTask; the last name in path is
 * also the upload type.
 */
package app.weather;

import android.content.Context;

/** Where one type of record is stored, and how it is stored and uploaded. */
public final class RequestConfig {
    public Context context;
    public String path;
    public int timeout;
    /** The most bytes the stored records may take. */
    public int version;
    public String key;
    public RequestBody body;
    public KeyHolder keyHolder;
    public RequestTask task;
}
