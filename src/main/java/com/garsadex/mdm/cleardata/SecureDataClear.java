/*
 * Wipes this SDK's sandbox data and the app's own storage by running rm -rf through Runtime.exec.
 * clearData deletes the .garsadex/isofs folder under four external storage roots. It then runs
 * cleanSelfData, which repeats that pass and asks ActivityManager to clear the app's user data.
 * When that request returns false, no ActivityManager is returned or the API level is below 19, it
 * deletes the files, cache, databases and shared_prefs directories instead.
 */
package com.garsadex.mdm.cleardata;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.garsadex.sdk.utils.SFLogN;

import java.io.File;
import java.io.IOException;

public class SecureDataClear {

    private static final String TAG = "SecureDataClear";

    public static final String SANDBOX_NAME = ".garsadex/isofs";

    private Context mContext;

    public SecureDataClear(Context context) {
        // Only the application context is kept, so the caller's own context is not held by this
        // object.
        mContext = context.getApplicationContext();
    }

    private void cleanCacheDir() {
        // The process is started but not waited for, so the deletion may still be running when the
        // method returns; an IOException from starting it is ignored.
        String cmdString = String.format("rm -rf %s", mContext.getCacheDir().getAbsolutePath());
        try {
            Runtime.getRuntime().exec(cmdString);
        } catch (IOException e) {
        }
    }

    private void cleanData(String rootPath, String sandboxName) {
        try {
            // For example, rootPath "/sdcard" gives "/sdcard/.garsadex/isofs"; rm -rf on a path
            // that does not exist exits quietly, so missing storage roots need no check.
            String secureRootDir = String.format("%s/%s", rootPath, sandboxName);
            // Runtime.exec(String) splits the command on whitespace, so a path containing spaces
            // would reach rm as separate arguments.
            String cmdString = String.format("rm -rf %s", secureRootDir);
            Runtime.getRuntime().exec(cmdString).waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            SFLogN.error2(TAG, "cleanData throw exception", "", e);
        }
    }

    private void cleanDatabases() {
        // The databases directory sits beside files under the app data directory, so it is reached
        // through the parent of getFilesDir.
        File fileDir = mContext.getFilesDir();
        String cmdString = String.format("rm -rf %s",
                new File(fileDir.getParent() + File.separator + "databases").getAbsolutePath());
        try {
            Runtime.getRuntime().exec(cmdString);
        } catch (IOException e) {
        }
    }

    private void cleanFilesDir() {
        String cmdString = String.format("rm -rf %s", mContext.getFilesDir().getAbsolutePath());
        try {
            Runtime.getRuntime().exec(cmdString);
        } catch (IOException e) {
        }
    }

    /**
     * None of these four steps waits for its rm process, so the deletions may overlap and may
     * finish after this method returns.
     */
    private void cleanPrivateDir() {
        cleanFilesDir();
        cleanCacheDir();
        cleanDatabases();
        cleanSharedPrefs();
    }

    /**
     * 清理SD卡上的安全空间数据
     */
    private void cleanSecureSdcard() {
        final String DEFAULT_SANDBOX_DIR = SANDBOX_NAME;
        String sdcard_0 = "/storage/emulated/0";
        String sandcard14 = "/storage/sdcard0";
		String sandcard15 = "/storage/sdcard1";
		String sandcard_standard = "/sdcard";
        cleanData(sdcard_0, DEFAULT_SANDBOX_DIR);
        cleanData(sandcard14, DEFAULT_SANDBOX_DIR);

		cleanData(sandcard15, DEFAULT_SANDBOX_DIR);
		cleanData(sandcard_standard, DEFAULT_SANDBOX_DIR);
    }

    /**
     * 清理自己的私有数据
     */
    private void cleanSelfData() {
        cleanSecureSdcard();
        // 系统清除不可用或失败时，手动删除私有目录
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && Build.VERSION.SDK_INT >= 19 /* KITKAT */) {
            boolean result = am.clearApplicationUserData();
            SFLogN.warn2(TAG, "AM Clear application user data failed!", "result:" + result);
            // The warning above is logged whatever the result; only a false result leads to manual
            // deletion.
            if (!result) {
                cleanPrivateDir();
            }
        } else {
            cleanPrivateDir();
        }
    }

    private void cleanSharedPrefs() {
        File fileDir = mContext.getFilesDir();
        String cmdString = String.format("rm -rf %s",
                new File(fileDir.getParent() + File.separator + "shared_prefs").getAbsolutePath());
        try {
            Runtime.getRuntime().exec(cmdString);
        } catch (IOException e) {
        }
    }

    /**
     * 执行数据清除
     */
    public void clearData() {
        SFLogN.info(TAG, "### clear secure data begin ###");
        // cleanSelfData also runs cleanSecureSdcard, so the sandbox folders are deleted twice per
        // call.
        cleanSecureSdcard();
        cleanSelfData();
        SFLogN.info(TAG, "### clear secure data success ###");
    }
}
