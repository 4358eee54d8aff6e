/*
 * Robolectric tests of MyNativeActivity and its AndroidLib field lib: resource copying, the
 * check-then-unpack cycle, and the passing on of new intents and permission results.
 */
package syrilio.pixitracker;

import static org.junit.Assert.*;

import android.content.Intent;

import java.io.File;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyNativeActivityTest
{
	MyNativeActivity activity = Robolectric.setupActivity(MyNativeActivity.class);
	File level1 = new File(activity.getFilesDir(), "data/level1.txt");

	@Test
	public void start()
	{
		int ret = activity.CopyResources();
		System.out.println("resumed: " + activity.isResumed() + ", CopyResources: " + ret);
		// CopyResources is expected to give 0 once data/level1.txt has been unpacked and 100 while
		// it is missing.
		assertEquals(level1.exists() ? 0 : 100, ret);
	}

	@Test
	public void checkAndUnpack()
	{
		var res = activity.getResources();
		// Expects 1 because no .hash has been saved yet; this check also stores the packed hash
		// that the unpack below writes.
		assertEquals(1, activity.lib.CheckAppResources(res.openRawResource(R.raw.hash)));
		assertEquals(0, activity.lib.UnpackAppResources(res.openRawResource(R.raw.files)));
		assertTrue(level1.exists());
		assertEquals(0, activity.lib.CheckAppResources(res.openRawResource(R.raw.hash)));
	}

	@Test
	public void newIntent()
	{
		var intent = new Intent();
		activity.onNewIntent(intent);
		assertSame(intent, activity.getIntent());
	}

	@Test
	public void permissionsResult()
	{
		int[] results = {0};
		activity.onRequestPermissionsResult(1, null, results);
		assertSame(results, activity.lib.grantResults);
	}
}
