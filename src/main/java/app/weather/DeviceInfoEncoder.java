/*
 * Prefixes each payload with a block of device fields. encode writes fixed strings, the network
 * operator, build manufacturer, model and device, and the ids and app version from DeviceUtil
 * through CodecUtil.writeString, ends the block with one zero byte, and copies the block ahead of
 * the input.
 */
package app.weather;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public final class DeviceInfoEncoder extends BaseEncoder {
    public final Context context;

    public DeviceInfoEncoder(Context context, DecryptStream decryptStream) {
        super(decryptStream, 0);
        this.context = context;
    }

    @Override
    public final byte[] encode(byte[] data) {
        Context context = this.context;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // If writing throws and the error is logged, deviceInfo stays empty and the data comes
        // back unchanged in a new array.
        byte[] deviceInfo = new byte[0];
        try {
            CodecUtil.writeString(out, "1.2.13.6");
            CodecUtil.writeString(out, "Android");
            CodecUtil.writeString(out, "");
            CodecUtil.writeString(out, "");
            CodecUtil.writeString(out, NetworkUtil.getNetworkOperator(context));
            CodecUtil.writeString(out, Build.MANUFACTURER);
            CodecUtil.writeString(out, Build.MODEL);
            CodecUtil.writeString(out, Build.DEVICE);
            CodecUtil.writeString(out, "");
            CodecUtil.writeString(out, DeviceUtil.getAdiId(context));
            CodecUtil.writeString(out, DeviceUtil.getAppVersion(context));
            CodecUtil.writeString(out, DeviceUtil.getDeviceId(context));
            out.write(new byte[]{0});
            deviceInfo = out.toByteArray();
        } catch (Throwable th) {
            // Only when logging itself throws is the buffer closed and that second error rethrown.
            try {
                ErrorLogger.logError("sm", "gh", th);
            } catch (Throwable th2) {
                try {
                    out.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                throw th2;
            }
        }

        try {
            out.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Output is the header followed by the data: a 40-byte header and 10 bytes of data give 50
        // bytes.
        byte[] out2 = new byte[(deviceInfo.length + data.length)];
        System.arraycopy(deviceInfo, 0, out2, 0, deviceInfo.length);
        System.arraycopy(data, 0, out2, deviceInfo.length, data.length);
        return out2;
    }
}
