package com.lanvilor.canvasflashlight;

import android.os.Process;

public class UIHelper {

	/**Kills the app's own process; the safe way lets pending finalization run first. */
	public static void killApp(boolean safe) {
		if (safe) {
			// Finalizers must run first, because nothing runs after killProcess.
			System.runFinalization();
		}
		Process.killProcess(Process.myPid());
	}
}
