/*
 * Keeps files unpacked from a zip in step with a packed hash. CheckAppResources reads that hash
 * and compares it with the saved .hash file, giving 0 if they match, 1 if the file is missing or
 * different, and -1 on a read error. UnpackAppResources extracts the zip and saves the hash kept
 * by the last check, so it must follow one.
 */
package syrilio.androidlib;

import android.app.Activity;
import android.content.Intent;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class AndroidLib
{
	Activity activity;
	String packedHash;
	public int[] grantResults;

	public AndroidLib(Activity activity)
	{
		this.activity = activity;
	}

	public int CheckAppResources(InputStream hash)
	{
		try(hash)
		{
			packedHash = new String(hash.readAllBytes());
			File saved = activity.getFileStreamPath(".hash");
			return saved.exists() && packedHash.equals(new String(Files.readAllBytes(saved.toPath()))) ? 0 : 1;
		}
		catch(IOException e)
		{
			return -1;
		}
	}

	public int UnpackAppResources(InputStream files)
	{
		try(ZipInputStream zip = new ZipInputStream(files))
		{
			for(ZipEntry entry; (entry = zip.getNextEntry()) != null; )
			{
				File file = new File(activity.getFilesDir(), entry.getName());
				file.getParentFile().mkdirs();
				if(!entry.isDirectory()) Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// Written only after every entry is copied, so an interrupted unpack keeps the old
			// hash and the next check still returns 1.
			Files.write(activity.getFileStreamPath(".hash").toPath(), packedHash.getBytes());
			return 0;
		}
		catch(IOException e)
		{
			return -1;
		}
	}

	public void SetNewIntent(Intent intent)
	{
		activity.setIntent(intent);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		this.grantResults = grantResults;
	}
}
