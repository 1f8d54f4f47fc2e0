/*
 * Small text and byte helpers for building records: UTF-8 bytes, lowercase hex, time formatting
 * and length-prefixed strings.
 */
package app.weather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CodecUtil {
    public static String formatTime(long time, String pattern) {
        // Uses the default locale and time zone, with a new formatter each call because
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps a negative byte positive, so (byte) -1 becomes ff and not a
            // sign-extended value.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /** One length byte, then the text's bytes (at most 255); null writes an empty string. */
    public static void writeString(ByteArrayOutputStream out, String text) throws IOException {
        byte[] bytes = toUtf8Bytes(text == null ? "" : text);
        // Capping at 255 keeps the length to one byte: a 300-byte text writes 255, then only its
        // first 255 bytes, which may split a multibyte character.
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }

    /** The algorithm's name as the caller holds it: names kept hidden are not decoded here. */
    public static String toAlgorithmName(String name) {
        return name;
    }
}
