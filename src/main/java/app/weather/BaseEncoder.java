/*
 * Links encoding steps into a chain. process() runs this step's encode, then its finish, and hands
 * the result to next, returning the last step's output. Subclasses override encode or finish, and
 * the defaults pass bytes through unchanged.
 */
package app.weather;

import java.security.GeneralSecurityException;

/** One step of the upload encoding: encode, then finish, then the next step. */
public abstract class BaseEncoder {
    public final BaseEncoder next;
    public final int n;

    public BaseEncoder(BaseEncoder next, int n) {
        this.next = next;
        this.n = n;
    }

    public byte[] encode(byte[] data) {
        return data;
    }

    public byte[] finish(byte[] data) throws GeneralSecurityException {
        return data;
    }

    public void write(byte[] data) {
    }

    public final byte[] process(byte[] data) throws GeneralSecurityException {
        byte[] out = finish(encode(data));
        // A null next ends the chain, as RawSink does.
        return next == null ? out : next.process(out);
    }
}
