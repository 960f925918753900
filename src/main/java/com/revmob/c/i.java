/*
 * Turns a source URL into a file name, hands both to a new c and runs its execute(); when the
 * overridden a(String) is later called and a.b() is true, the file from a.a() is played once
 * through a fresh MediaPlayer.
 */
package com.revmob.c;

import android.app.Activity;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class i implements b {
	
	private c a;
	private MediaPlayer b;

	public void a(Activity activity, String sourceUrl) throws IOException {
		c(activity, sourceUrl);
	}
	
	public void b(Activity activity, String sourceUrl) throws IOException {
		c(activity, sourceUrl);
	}
	
	private void c(Activity activity, String sourceUrl) {
		if(sourceUrl != null && sourceUrl.length() > 0) {
			String destinationFileName = sourceUrl.substring(sourceUrl.lastIndexOf('/') + 1);
			a = new c(activity, sourceUrl, destinationFileName, this);
			a.execute();
		}
	}

	@Override
	public void a(String destinationFileName) {
		
		// Field a is only assigned in c(), so this needs c() to have run first.
		if(a.b()) {
			b = new MediaPlayer();
			File localFile = a.a();
			b.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					b.release();
				}
			});
			// prepare() is synchronous, so playback starts before the stream is closed; the player
			// is released when playback completes or when any step throws IOException.
			try (FileInputStream fis = new FileInputStream(localFile)) {
				b.setDataSource(fis.getFD());
			    b.prepare();
			    b.start();
			} catch (IOException e) {
			    b.release();
			    g.a(e.toString());
			}
		}
	}
	
}
