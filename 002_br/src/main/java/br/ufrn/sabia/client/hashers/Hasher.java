/*
 * Base for password hashers: gives subclasses a SecureRandom source, a 12-byte random salt and a
 * fixed iteration count, and leaves hashing, encoding and checking a stored hash against a
 * password to them.
 */
package br.ufrn.sabia.client.hashers;

import java.security.SecureRandom;
import java.util.Random;

public abstract class Hasher {

	protected final Random random = new SecureRandom();
	protected final int saltLength = 12;
	protected final int iterations = 24000;

	protected byte[] getSalt() {
		byte[] salt = new byte[saltLength];
		this.random.nextBytes(salt);
		return salt;
	}

	public abstract String hash(String algorithm, String iter, int keyBitLength);

	public abstract String encode(String algorithm, String iter);

	public abstract boolean verify(String hashedPass, String password);
}
