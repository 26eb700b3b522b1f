/*
 * Passes string messages between processes of the same app through a broadcast scoped to its own
 * package, and hands each one to native code. A process must call registerProcessMsgReceiver
 * before it can receive. sendProcessMsg builds an intent whose action, category and package match
 * that receiver's filter, and the receiver forwards each non-empty payload to
 * notifyNativeProcessListener. Each entry point takes its Context from GarsadexCore and throws
 * NullPointerException when it is null.
 */
package com.garsadex.sdk.storageipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.SFLogN;

public class ProcessMsgManager {
    private static final String TAG = "ProcessMessageManager";

    private static final String PROCESS_MSG_ACTION = "com_garsadex_process_msg_action";
    private static final String PROCESS_MSG_CATAGORY = "com_garsadex_process_msg_catagory";
    private static final String PROCESS_MSG_DATA_KEY = "com_garsadex_process_msg_key";
    // The app's own signature permission (its manifest declares it): below Android 13 it keeps
    // other apps' broadcasts out of the receiver.
    private static final String PROCESS_MSG_PERMISSION_SUFFIX = ".permission.PROCESS_MSG";

    /**
     * A single static instance is used by both register and unregister, because unregisterReceiver
     * only removes the same object that was registered.
     */
    private static final BroadcastReceiver sProcessMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String msg = intent.getStringExtra(PROCESS_MSG_DATA_KEY);
                // A null or empty extra is dropped, so sending an empty string never reaches
                // native code.
                if (!TextUtils.isEmpty(msg)) {
                    SFLogN.info(TAG, "ProcessMessageManager onReceive");
                    notifyNativeProcessListener(msg);
                }
            }
        }
    };

    /**
     * 注册广播接收器
     */
    public static void registerProcessMsgReceiver() {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            throw new NullPointerException(
                    "ProcessMessageManager registerProcessMsgReceiver context null");
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PROCESS_MSG_ACTION);
        intentFilter.addCategory(PROCESS_MSG_CATAGORY);
        SFLogN.info(TAG, "registerProcessMsgReceiver done");
        // On API 33 and above, the flag marks the receiver as not exported; below that, the
        // permission argument guards it instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(sProcessMsgReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(sProcessMsgReceiver, intentFilter,
                    context.getPackageName() + PROCESS_MSG_PERMISSION_SUFFIX, null);
        }
    }

    public static void sendProcessMsg(String message) {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            throw new NullPointerException(
                    "ProcessMessageManager sendProcessMsg context null");
        }
        Intent intent = new Intent();
        intent.setAction(PROCESS_MSG_ACTION);
        intent.addCategory(PROCESS_MSG_CATAGORY);
        // Limits delivery to receivers in this app's package, which matches the filter registered
        // above.
        intent.setPackage(context.getPackageName());
        intent.putExtra(PROCESS_MSG_DATA_KEY, message);
        context.sendBroadcast(intent);
        SFLogN.info(TAG, "ProcessMessageManager sendProcessMsg call");
    }

    /**
     * 取消注册广播接收器
     */
    public static void unregisterProcessMsgReceiver() {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            throw new NullPointerException(
                    "ProcessMessageManager registerProcessMsgReceiver context null");
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second call; that case is logged and ignored.
        try {
            SFLogN.info(TAG, "unregisterProcessMsgReceiver done");
            context.unregisterReceiver(sProcessMsgReceiver);
        } catch (Exception ex) {
            SFLogN.warn(TAG, "unregisterProcessMsgReceiver ignore");
        }
    }

    /**
     * 进入到native流程
     */
    public static native void notifyNativeProcessListener(String message);
}
