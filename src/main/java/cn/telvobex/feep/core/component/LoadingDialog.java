/*
 * Shows one app-wide loading dialog through static methods that act on a lazily created singleton.
 * show refuses a second dialog while the loading flag is set; dismiss clears the flag, the dialog,
 * the progress label and the key callback but keeps the instance. updateProgress sends a message
 * to a handler, which writes "text:progress%" into the dialog's label when one exists. Pressing
 * back runs the optional callback and then always dismisses through dismiss, which resets the
 * flag.
 */
package cn.telvobex.feep.core.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.util.CollectionUtils;

/**
 * Desc: 可更新进度条的模糊进度条
 */

public class LoadingDialog {

    private Dialog dialog;
    /**
     * Created on first show or updateProgress and never set back to null, so the handler and
     * listeners survive between dialogs.
     */
    private static LoadingDialog instance;
    private TextView progressText;
    private DialogInterface.OnDismissListener dismissListener;
    private KeyDownCallback keyDownCallback;
    /**
     * 是否loading
     * 在同一时刻只允许显示一个loading
     * 用来标记dialog的显示状态
     */
    private boolean loading = false;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the instance, and label updates run there.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value, or arriving while no dialog label exists, are
            // dropped.
            if (1001134 == msg.what && progressText != null) {
                Bundle data = msg.getData();
                int progress = data.getInt("progress", 0);
                // Bundle.getString falls back to the default when the stored value is null, so
                // updateProgress(40) shows the core_complete string followed by ":40%".
                String displayText = data.getString("displayText", CollectionUtils.getString(R.string.core_complete)) + ":" + progress + "%";
                progressText.setVisibility(View.VISIBLE);
                progressText.setText(displayText);
            }
        }
    };

    /**
     * Safe to call without any dialog; the return value is always 0.
     */
    public static int dismiss() {
        if (instance == null) {
            return 0;
        }
        try {
            instance.loading = false;
            instance.progressText = null;
            if (instance.dialog != null && instance.dialog.isShowing()) {
                instance.dialog.dismiss();
            }
            // Dropping the dialog makes the next show inflate a fresh one.
            instance.dialog = null;
            instance.keyDownCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isLoading() {
        if (instance == null) {
            return false;
        }
        return instance.loading;
    }

    /**
     * @param keyDownCallback 设置用户点返回按键后的处理方法
     *                        note:用户点击返回按键后,dialog一定会消失,需要在callback中自己做业务逻辑处理
     */
    public static void setKeyDownCallback(KeyDownCallback keyDownCallback) {
        // Ignored until the instance exists, so set it after show.
        if (instance != null) {
            instance.keyDownCallback = keyDownCallback;
        }
    }

    public static void show(Context context) {
        show(context, false);
    }

    public static void show(Context context, boolean cancelable) {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        // A second show while loading keeps the first dialog, with its context and cancelable
        // setting.
        if (instance.loading) {
            return;
        }

        instance.loading = true;
        instance.showDialog(context, cancelable);
    }

    private void showDialog(Context context, boolean cancelable) {
        dialog = new Dialog(context, R.style.TransparentDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.core_view_loading_dialog, null);
        dialog.setContentView(view);
        dialog.setOnKeyListener(keyListener);
        // cancelable only governs touches outside the dialog; the back key is handled by
        // keyListener.
        dialog.setCanceledOnTouchOutside(cancelable);

        progressText = dialog.findViewById(R.id.tvLoadingLabel);
        // The stored dismiss listener runs at most once and is then cleared.
        dialog.setOnDismissListener(dialog1 -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog1);
                if (instance != null) {
                    instance.dismissListener = null;
                }
            }
        });
        dialog.show();
    }


    /**
     * @param progress 进度值 0--100
     */
    public static void updateProgress(int progress) {
        updateProgress(progress, null);
    }

    /**
     * @param progress 进度值 0--100
     */
    public static void updateProgress(int progress, String displayType) {
        // Creating the instance here lets progress be called before show, but with no label yet
        // the message is dropped.
        if (instance == null) {
            instance = new LoadingDialog();
        }
        if (instance.progressHandler != null) {
            Message message = instance.progressHandler.obtainMessage();
            message.what = 1001134;
            Bundle bundle = new Bundle();
            bundle.putInt("progress", progress);
            bundle.putString("displayText", displayType);
            message.setData(bundle);
            instance.progressHandler.sendMessage(message);
        }
    }

    //退出Loading对话框界面
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyDownCallback != null) {
                    keyDownCallback.onKeyDown(keyCode, event);
                }
                keyDownCallback = null;
                dismiss();
                // Returning true consumes the back key, so the dialog's default cancel does not
                // run and dismissal goes through dismiss().
                return true;
            }
            return false;
        }
    };

    public interface KeyDownCallback {
        void onKeyDown(int keyCode, KeyEvent event);
    }

}
