/*
 * Defines the exception the weather search code throws, with a numeric code alongside its message.
 * The one-argument constructor maps each of the three message constants to its own code. The
 * four-argument constructor takes the code as given and keeps neither the level nor the detail.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final String AMAP_CLIENT_ERROR_PROTOCOL = "协议解析错误 - ProtocolException";
    public static final String AMAP_CLIENT_IO_EXCEPTION = "http或socket连接失败 - ConnectionException";
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";

    private final int errorCode;

    /** The code follows from the message: 1801 protocol, 1806 connection, 1901 parameter, 1900 other. */
    public AMapException(String errorMessage) {
        this(errorMessage, 1, errorMessage, codeOf(errorMessage));
    }

    public AMapException(String errorMessage, int level, String detail, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    private static int codeOf(String message) {
        if (AMAP_CLIENT_ERROR_PROTOCOL.equals(message)) {
            return 1801;
        }
        if (AMAP_CLIENT_IO_EXCEPTION.equals(message)) {
            return 1806;
        }
        if (AMAP_CLIENT_INVALID_PARAMETER.equals(message)) {
            return 1901;
        }
        // Any other message, null included, gets 1900.
        return 1900;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
