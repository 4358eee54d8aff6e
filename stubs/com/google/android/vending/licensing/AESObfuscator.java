// Stand-in for Google's licence client.
package com.google.android.vending.licensing;

public class AESObfuscator
{
	/**
	 * Ignores its arguments, whereas the library's derives an AES key from them.
	 */
	public AESObfuscator(byte[] salt, String applicationId, String deviceId)
	{
	}
}
