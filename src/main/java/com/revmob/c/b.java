package com.revmob.c;

/**
 * Listener of a download task ({@link c}), called when the download ends.
 */
public interface b {
	/**
	 * Called on success and on failure alike; the task's b() tells which.
	 */
	public void a(String destinationFileName);
}
