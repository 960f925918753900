/*
 * Writes messages to the Android log under the "[RevMob]" tag; the single-argument a, b, c and d
 * log at debug, info, warning and error level, and the Throwable forms also log its stack trace.
 */
package com.revmob.c;

import android.util.Log;

public class g {

	public static void a(String message){
		Log.d("[RevMob]", message);
	}
    public static void b(String message){
        Log.i("[RevMob]", message);
    }
	public static void c(String message){
		Log.w("[RevMob]", message);
	}
	public static void d(String message){
		Log.e("[RevMob]", message);
	}
	
	public static void a(String message, Throwable t){
		Log.d("[RevMob]", message, t);
	}
	public static void b(String message, Throwable t){
		Log.d("[RevMob]", message, t);
	}
}
