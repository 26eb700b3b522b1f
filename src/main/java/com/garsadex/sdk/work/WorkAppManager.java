/*
 * Static helpers that pass control between this app and other installed apps. arouseActivity
 * starts a fixed activity class inside the package that StoreInfoManager reports.
 * startAppByPackageName launches another app's launcher intent and tags it with this app's package
 * name and task id. restoreSubAppByPackageName brings a task with a given id back to the front.
 * The private constructor keeps the class from being instantiated.
 */
package com.garsadex.sdk.work;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsadex.sdk.device.StoreInfoManager;
import com.garsadex.sdk.utils.SFLogN;

public class WorkAppManager {

    private static final String TAG = "WorkAppManager";

    /**
     * Fully qualified class name that arouseActivity pairs with the package from StoreInfoManager,
     * so the activity must exist in that package.
     */
    private static final String AROUSE_ACTIVITY = "com.garsadex.sdk.storageipc.activity.ArouseActivity";

    public static final String SUB_APP_REQUEST_LAUNCH_PACKAGE = "com.sub.app.request.launch.package"; //子应用启动标志

    /**
     * Extra key whose value is the int from the caller's Activity.getTaskId(), the kind of id that
     * restoreSubAppByPackageName accepts.
     */
    public static final String SUB_APP_REQUEST_ACTIVITY_TASKID = "com.sub.app.request.launch.taskid";

    private WorkAppManager() {

    }

    public static void arouseActivity(Context context) {
        SFLogN.info(TAG, "arouseActivity call...");
        // A null context makes the call a logged no-op.
        if (context != null) {
            Intent intent = new Intent();

            intent.setClassName(StoreInfoManager.getInstance().getShareStoragePackagePath(), AROUSE_ACTIVITY);
            context.startActivity(intent);
        }
    }

    public static void restoreSubAppByPackageName(Activity activity, int taskId) {

        SFLogN.info(TAG, "restoreSubAppByPackageName trying moveTaskToFront...");
        // There is no null check here, so activity must be non-null.
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        manager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);

    }

    public static void startAppByPackageName(Activity activity, String appPackage) {

        if (activity == null || TextUtils.isEmpty(appPackage)) {
            SFLogN.info(TAG, "startAppByPackageName arg invalid");
            return;
        }

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch activity, and both cases take the not-installed branch below.
        Intent subAppIntent = activity.getPackageManager().getLaunchIntentForPackage(appPackage);

        if (subAppIntent == null) {
            SFLogN.info(TAG, "startAppByPackageName failed,uninstall host app");
            Toast.makeText(activity, "未安装", Toast.LENGTH_SHORT).show();
        } else {
            // The launched app receives the caller's package name and task id as the two extras.
            subAppIntent.putExtra(SUB_APP_REQUEST_LAUNCH_PACKAGE, activity.getPackageName());
            subAppIntent.putExtra(SUB_APP_REQUEST_ACTIVITY_TASKID, activity.getTaskId());
            activity.startActivity(subAppIntent);
        }

    }
}
