// Stand-in for NativeActivity's engine loader: loads no engine.
package syrilio.pixitracker;

import android.app.*;
import android.os.Bundle;

import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity
{
	@Implementation
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs only Activity.onCreate and skips NativeActivity's own, which would load the native
		// library named in the manifest and start its native code. This lets Robolectric create
		// the activity on the JVM.
		Shadow.directlyOn(realActivity, Activity.class, "onCreate", ClassParameter.from(Bundle.class, savedInstanceState));
	}
}
