/*
 * An encoder stage built on a TimestampEncoder whose finish step passes the given bytes through a
 * RequestBody transform and returns the result.
 */
package app.weather;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class DecryptStream extends BaseEncoder {
	public final RequestBody cipher = new RequestBody();
	public DecryptStream(TimestampEncoder encoder) {
		super(encoder, 0);
	}

	/**
	 * Any cryptographic exception from the transform propagates to the caller unchanged.
	 */
	@Override
	public final byte[] finish(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return cipher.transform(data);
	}
}
