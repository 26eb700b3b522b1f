/*
 * Loads the native garsadex_bugreport library when the class is first initialized, then sets up
 * crash handling. initAll first initializes the logger from the context and reads its crash
 * directory. It then passes that directory and the process name to BreakpadUtils.initBreakpad.
 */
package com.garsadex.bugreport.easyapp;

import android.content.Context;
import android.util.Log;

import com.garsadex.bugreport.easyapp.breakpad.BreakpadUtils;

public class BugReport {
	private static final String TAG = "BugReport";
	
	static {
		Log.i(TAG, "static initializer: loadlibrary");
	    // Runs once per class load, and BreakpadUtils' native init can only be bound after this
	    // library is loaded.
	    System.loadLibrary("garsadex_bugreport");
	}
	
	/**
	 * Calling this static method forces class initialization, which runs the static block above.
	 */
	public static void loadLibrary() {
		Log.d(TAG, "loadLibrary() called");
	}
	
	/**
	 * Init all functions
	 * 
	 * @param context application context
	 */
	public static void initAll(Context context) {
		initAll(context, true);
	}

	/**
	 * Init all functions
	 * 
	 * @param context application context
	 * @param enableBreakpad whether breakpad is initialized as well
	 */
	public static void initAll(Context context, boolean enableBreakpad) {
		com.garsadex.bugreport.easyapp.logger.Log.info(TAG, "initAll");
		
		try {
			com.garsadex.bugreport.easyapp.logger.Log.init(context);
            String crashLogDir = com.garsadex.bugreport.easyapp.logger.Log
                    .getmCrashLogDir();
            
			if (enableBreakpad) {
				com.garsadex.bugreport.easyapp.logger.Log.info(TAG, "initBreakpad");
	            String processName = com.garsadex.bugreport.easyapp.logger.Log.getProcessName(context);
				// Colons become dashes, so "app:remote" becomes "app-remote", before the name
				// reaches native code.
				BreakpadUtils.initBreakpad(crashLogDir, processName.replace(':', '-'));
			}

		} catch (Exception e) {
			// Failures from logger or Breakpad setup are only printed, so initAll never throws.
			e.printStackTrace();
		}
	}

}
