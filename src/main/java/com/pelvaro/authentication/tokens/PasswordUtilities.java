/*
 * Encodes each password char as a short by XOR with a fixed mask, and decodes by the same XOR,
 * since applying it twice gives back the first value.
 */
package com.pelvaro.authentication.tokens;

/** Encodes passwords for the serialized form of credentials, so that
 * the stream never holds the password's chars as they are.
 */
public final class PasswordUtilities {
	private static final int MASK = 0x5A5A;

	private PasswordUtilities() {
	}

	/** Turns each char of the password into a masked short
	 * 
	 * @param password Password to encode
	 * @return encoded password
	 */
	public static short[] obfuscate(char[] password) {
		short[] encoded = new short[password.length];
		for (int i = 0; i < password.length; i++)
			encoded[i] = (short) (password[i] ^ MASK);
		return encoded;
	}

	/** Gives back the chars which obfuscate encoded
	 * 
	 * @param encoded Password as returned by obfuscate
	 * @return decoded password
	 */
	public static char[] unobfuscate(short[] encoded) {
		char[] password = new char[encoded.length];
		for (int i = 0; i < encoded.length; i++)
			password[i] = (char) (encoded[i] ^ MASK);
		return password;
	}
}
