/*
 * A KeyHolder that times uploads through KeyProvider: allow() compares the time now with the time
 * last stored under tag, and done() stores the time now.
 */
package app.weather;

import android.content.Context;

/** Allows an upload once per interval (ms), timed under its tag. */
public final class KeyManager implements KeyHolder {
    public final long interval;
    public final String tag;
    public final KeyProvider provider;

    public KeyManager(Context context, long interval, String tag, KeyProvider provider) {
        this.interval = interval;
        this.tag = tag;
        this.provider = provider;
    }

    @Override
    public boolean allow() {
        // A tag never stored reads as 0, so the first check passes for any ordinary interval; with
        // interval 3600000, an upload 59 minutes after the last is refused.
        return System.currentTimeMillis() - provider.get(tag) >= interval;
    }

    @Override
    public void done() {
        provider.put(tag, System.currentTimeMillis());
    }
}
