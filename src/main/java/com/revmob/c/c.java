package com.revmob.c;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a file into the app's own storage off the main thread, then tells its listener on the
 * main thread.
 */
public class c extends AsyncTask<Void, Void, Boolean> {

	private final String a;
	private final File b;
	private final b c;
	private boolean d = false;

	public c(Activity activity, String sourceUrl, String destinationFileName, b listener) {
		this.a = sourceUrl;
		// The name is resolved under the app's files directory; only the file is kept, not the
		// activity.
		this.b = new File(activity.getFilesDir(), destinationFileName);
		this.c = listener;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Both streams close on every path, including an exception mid-copy; the file keeps
		// whatever was written before it.
		try (InputStream in = new URL(a).openStream(); OutputStream out = new FileOutputStream(b)) {
			byte[] buffer = new byte[8192];
			int n;
			// The loop ends when read returns -1 at the end of the stream.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			// g.a logs at debug level under the "[RevMob]" tag, as RevMobTest checks.
			g.a(e.toString());
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		// Set on the main thread before the listener runs, so b() called inside the listener
		// already holds the outcome.
		d = success;
		if (c != null)
			c.a(b.getName());
	}

	/**
	 * Whether the download succeeded.
	 */
	public boolean b() {
		return d;
	}

	/**
	 * The downloaded local file.
	 */
	public File a() {
		return b;
	}
}
