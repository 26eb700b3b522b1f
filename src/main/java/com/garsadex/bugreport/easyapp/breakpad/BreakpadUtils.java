/*
 * Builds log directory paths under external storage from the app's package name and starts native
 * crash dumping into the crash directory. init(Context) fills the static path fields and then
 * passes the crash directory and process name to initBreakpad. initBreakpad checks both values and
 * calls the native init.
 */
package com.garsadex.bugreport.easyapp.breakpad;

import android.content.Context;
import android.os.Environment;

import com.garsadex.bugreport.easyapp.logger.Log;

public class BreakpadUtils {
    private static final String TAG = "java_BreakpadUtils";

    /**
     * 这是breakpad存放dump的目录
     */
    private static String mCrashLogDir;

    /**
     * 日志根目录 /sdcard/garsadex/<包名>
     */
    private static String mLogRootDir;
    
    /**
     * 进程log目录 比如 /sdcard/garsadex/<包名>/process/
     */
    private static String mProcessLogDir;
    /**
     * 此App的进程名
     */
    private static String mProcessName;
    /**
     * 此App的包名
     */
    private static String mPackageName;

    public static void init(Context context) {
        /**
         * 获取进程名
         */
        mProcessName = Log.getProcessName(context);
        /**
         * 获取包名
         */
        mPackageName = context.getPackageName();

        // For example, package com.example.app gives <external storage>/garsadex/com.example.app,
        // with /process/ and /crash/ below it.
        mLogRootDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/garsadex/" + mPackageName;

        mProcessLogDir = mLogRootDir + "/process/";
        mCrashLogDir = mLogRootDir + "/crash/";

        initBreakpad(mCrashLogDir, mProcessName);
    }
    
    /**
     * A null path or process name logs an error and returns without starting native capture.
     */
    public static void initBreakpad(String path, String processName) {
        if (path == null) {
            Log.error(TAG, "path is null.");
            return;
        }

        if (processName == null) {
        	Log.error(TAG, "processName is null.");
            return;
        }

        if (processName.contains(":")) {
            processName = processName.replace(':', '-');
        }

        init(path, processName);
    }

    /**
     * The native library is loaded in BugReport's static initializer, not in this class.
     */
    private static native void init(String path, String processName);

}
