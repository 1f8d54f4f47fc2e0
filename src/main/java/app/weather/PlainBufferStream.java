/*
 * Collects written bytes in memory. Each finish returns everything written since the previous
 * finish and ignores its argument.
 */
package app.weather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PlainBufferStream extends BaseEncoder {
	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public PlainBufferStream(DeviceInfoEncoder encoder) {
		super(encoder, 0);
	}

	@Override
	public final byte[] finish(byte[] bytes) {
		byte[] arrby = this.buffer.toByteArray();
		try {
			this.buffer.close();
		} catch (IOException iOException) {
			iOException.printStackTrace();
		}
		// A fresh buffer means the next finish returns only bytes written after this call.
		this.buffer = new ByteArrayOutputStream();
		return arrby;
	}

	@Override
	public final void write(byte[] bytes) {
		try {
			// A failed write is printed and those bytes are dropped.
			this.buffer.write(bytes);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
