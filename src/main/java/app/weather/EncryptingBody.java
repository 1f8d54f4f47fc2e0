/*
 * The output holds no newline, which matters because RequestDispatcher.dispatch separates stored
 * records with '\n' when it joins them for upload.
 */
package app.weather;

import android.util.Base64;

/**
 * Makes a stored record text (Base64, one line); the vendor's own cipher and its key are not part
 * of this code.
 */
public final class EncryptingBody extends RequestBody {
    public EncryptingBody(RequestBody inner) {
        super(inner);
    }

    @Override
    protected byte[] apply(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
