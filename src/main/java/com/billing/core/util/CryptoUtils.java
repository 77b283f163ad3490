/*
 * Static helpers that turn Base64 text into bytes and DES-decrypt bytes with a key; decode's
 * output has the byte form that decrypt takes as data.
 */
package com.billing.core.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtils {
	/**
	 * Base64 text to bytes. Throws on null or malformed input.
	 */
	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	/**
	 * DES (ECB, PKCS5 padding) with the first 8 bytes of key. Throws on a wrong key or bad data.
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		// ECB uses no IV, so init needs no parameters, and equal key and data always give equal
		// output.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		return cipher.doFinal(data);
	}
}
