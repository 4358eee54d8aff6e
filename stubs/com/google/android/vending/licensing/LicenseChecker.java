// Stand-in for Google's licence client: it always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey)
	{
	}

	public void checkAccess(LicenseCheckerCallback callback)
	{
		// Calls back at once without contacting a server, whereas the library asks the Google Play
		// licensing service and answers later.
		callback.dontAllow(0x0231); // NOT_LICENSED
	}
}
