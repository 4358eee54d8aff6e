/*
 * Runs the native app and, when the native side asks for resources, checks the bundled files
 * against a hash through AndroidLib, sometimes runs a license check, and then unpacks them. New
 * intents and permission results are passed on to the same AndroidLib helper. CopyResources blocks
 * its caller by polling mAllow, which the inner callback sets from another thread. The field is
 * volatile so the polling loop sees that write.
 */
package syrilio.pixitracker;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.Random;

import syrilio.androidlib.AndroidLib;

public class MyNativeActivity extends NativeActivity {
	AndroidLib lib = new AndroidLib(this); 
	
	// LVL //
    private LicenseCheckerCallback mLicenseCheckerCallback;
    private LicenseChecker mChecker; 
    /**
     * Holds -1 while a license check is pending, 1 when allowed, and any other value as a failure
     * code set by the callback.
     */
    private volatile int mAllow; 
    private static final byte[] SALT = new byte[] {
              0, 0, 0, 0, 0, 0, 0, 0, 0,
              0, 0, 0, 0, 0, 0, 0,
              0, 0, 0, 0
        };
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY"; 
    
    
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);       
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(lib != null) lib.SetNewIntent(intent);
    }
     
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
    {
        if(lib != null) lib.onRequestPermissionsResult(requestCode,permissions,grantResults);    	
    }
    
    public int CopyResources() 
    {
		// Only a positive result goes on to licensing and unpacking; zero or a negative value is
		// returned unchanged.
		int ret = lib.CheckAppResources(getResources().openRawResource(R.raw.hash));

		if(ret > 0) 
		{						
			////// LVL		
			if(new Random( System.currentTimeMillis() ).nextDouble() < 0.6)
			{
				String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);									
				mLicenseCheckerCallback = new MyLicenseCheckerCallback();		
				// Set to -1 before checkAccess starts, so the loop waits for the callback's write
				// and never reads an earlier outcome.
				mAllow = -1; 
				mChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), deviceId)), BASE64_PUBLIC_KEY);	                                                       	        
				mChecker.checkAccess(mLicenseCheckerCallback);
				// Wait until the license callback reports a result
				while(mAllow == -1) 
				{					
					try 
					{
						Thread.sleep( 100 );
					}
					catch(Exception e)
					{
						// An interrupted sleep is only logged, and polling carries on.
						Log.e("mAllow Sleep", "Exception", e);					
					}					
				} 
			}
			else
			{
				mAllow = 1; 
			}
			
			// Values above 100 report the failed license check result
			if(mAllow == 1) ret = lib.UnpackAppResources(getResources().openRawResource(R.raw.files));
			else ret = 100 + mAllow;
		}
				
		// For example, a denial leaves mAllow at 0 and returns 100, and applicationError with code
		// 3 sets 4 and returns 104.
		return ret;
    }
    
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback 
    {        
        public void allow(int policyReason) 
        {        	
        	mAllow = 1; 
        	Log.e("LVL", "ALLOW");
        }
        public void dontAllow(int policyReason)
        {
			// Any other reason stores 0, which CopyResources turns into 100.
			if(policyReason == 291) mAllow = 20; // retry
			else mAllow = 0;
			
			Log.e("LVL","LVL DONT ALLOW");
        }

        public void applicationError(int errorCode) 
        {
			Log.e("LVL", "LVL ERROR");

        	// Codes 1 to 6 become 2 to 7, which CopyResources returns as 102 to 107. Any other
        	// code becomes 10, which it returns as 110.
        	mAllow = 10;
			switch(errorCode)
			{		
			case 1: mAllow = 2;
					break;		
			case 2: mAllow = 3;
					break;		
			case 3: mAllow = 4;
					break;		
			case 4: mAllow = 5;
					break;		
			case 5: mAllow = 6;
					break;		
			case 6: mAllow = 7;
					break;		      
			default: mAllow = 10;
					break;		      
        	}
        }        
    }
    // END LVL //

}
