/*
 * The length-prefix step of a RequestBody chain.
 */
package app.weather;

import java.nio.ByteBuffer;

/** Puts the length of the bytes (4 bytes, big-endian) before them. */
public final class HeaderWrapper extends RequestBody {
    public HeaderWrapper(RequestBody inner) {
        super(inner);
    }

    @Override
    protected byte[] apply(byte[] data) {
        // For 10 bytes of data the result is 14 bytes, 00 00 00 0a followed by the data;
        // ByteBuffer writes big-endian by default.
        return ByteBuffer.allocate(4 + data.length).putInt(data.length).put(data).array();
    }
}
