// Stand-in for Google's licence client.
package com.google.android.vending.licensing;

/**
 * Declares none of the library's error-code constants, only the three callbacks.
 */
public interface LicenseCheckerCallback
{
	void allow(int policyReason);

	void dontAllow(int policyReason);

	void applicationError(int errorCode);
}
