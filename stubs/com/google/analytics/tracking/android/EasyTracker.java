/* Stand-in for Google's analytics library, which no registry here serves: sends nothing, logs each hit that it is given. */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return INSTANCE;
	}

	public void send(Map<String, String> hit) {
		Log.i("EasyTracker", "Hit: " + hit);
	}
}
