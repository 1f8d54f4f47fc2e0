/*
 * Prefixes data with a UTF-8 header of the form "yyyyMMdd HHmmss <random UUID> ", then copies the
 * input after it.
 */
package app.weather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class TimestampEncoder extends BaseEncoder {
    public TimestampEncoder(RawSink sink) {
        super(sink, 0);
    }

    @Override
    public final byte[] encode(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
        stringBuffer.append(" ");
        stringBuffer.append(UUID.randomUUID().toString());
        stringBuffer.append(" ");
        // Expected length is 15 for the date, 1 space, 36 for the UUID and 1 space, giving 53; any
        // other length drops the data and returns an empty array.
        if (stringBuffer.length() != 53) {
            return new byte[0];
        }
        byte[] timestampHeader = CodecUtil.toUtf8Bytes(stringBuffer.toString());
        byte[] out = new byte[(timestampHeader.length + data.length)];
        System.arraycopy(timestampHeader, 0, out, 0, timestampHeader.length);
        System.arraycopy(data, 0, out, timestampHeader.length, data.length);
        return out;
    }
}
