/*
 * Shows a spinner ProgressDialog whose message and cancelability come from the fragment's
 * arguments. The Builder fills a Bundle with a string resource id and a cancel flag, and create()
 * attaches that Bundle to a new fragment. onCreateDialog reads both values back when it builds the
 * dialog.
 */
package com.garsadex.sdk.utils.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * ProgressDialog Fragment
 */
public class ProgressDialogFragment extends DialogFragment {
    /**
     * message resId
     */
    private static final String TAG_MESSAGE_ID = "message_id";
    /**
     * true可取消
     */
    private static final String TAG_CANCELABLE = "cancelable";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are used without a null check, so they must be set before the dialog is
        // built, as create() does.
        Bundle bundle = getArguments();
        ProgressDialog dialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Reads 0 when setMessage was never called, and getString then needs a real string
        // resource id.
        int messageId = bundle.getInt(TAG_MESSAGE_ID);
        // Defaults to true when the builder never set the flag.
        boolean cancelable = bundle.getBoolean(TAG_CANCELABLE, true);
        dialog.setMessage(getString(messageId));
        // Set on the fragment, not the dialog, so DialogFragment controls whether back and outside
        // touches cancel.
        this.setCancelable(cancelable);
        return dialog;
    }

    /**
     * ProgressDialogFragment建造器
     */
    public static class Builder {
        /**
         * ProgressDialogFragment的配置参数
         */
        private Bundle argument;

        /**
         * 构造函数
         */
        public Builder() {
            argument = new Bundle();
        }

        /**
         * 创建ProgressDialogFragment
         *
         * @return ProgressDialogFragment
         */
        public ProgressDialogFragment create() {
            ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
            dialogFragment.setArguments(argument);
            return dialogFragment;
        }

        /**
         * 设置Progress可取消
         *
         * @param cancelable true可取消，false不可取消
         * @return ProgressDialogFragment建造器
         */
        public Builder setCancelable(boolean cancelable) {
            argument.putBoolean(TAG_CANCELABLE, cancelable);
            return this;
        }

        /**
         * 设置显示信息
         *
         * @param messageId 显示信息resId
         * @return ProgressDialogFragment建造器
         */
        public Builder setMessage(int messageId) {
            argument.putInt(TAG_MESSAGE_ID, messageId);
            return this;
        }
    }
}
