/*
 * A DialogFragment that builds an AlertDialog from the Bundle its nested Builder writes. The
 * Bundle holds resource ids for the title, message and buttons, or a plain message string, and an
 * id of 0 means "not set". Dialog events go to a Callbacks instance. That is the attached Context
 * when it implements the interface; otherwise it is looked up when the event fires, first in the
 * target fragment and then in the activity. setMessage and setTitle change the dialog that is
 * already on screen.
 */
package com.garsadex.sdk.utils.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    /**
     * These keys are shared between Builder and onCreateDialog, so a key change must be made in
     * both places.
     */
    private static final String TAG_CANCELABLE = "cancelable";
    private static final String TAG_MESSAGE_ID = "message_id";
    private static final String TAG_MESSAGE_TEXT = "message_text";
    private static final String TAG_NEGATIVE_ID = "negative_id";

    private static final String TAG_POSITIVE_ID = "positive_id";
    private static final String TAG_TITLE_ID = "title_id";

    /**
     * Set only in onAttach, and only when the Context implements Callbacks; otherwise it stays
     * null and each event falls back to getDialogListener.
     */
    private Callbacks mCallback;

    private Callbacks getAlertDialogFragmentCallback() {
        return getDialogListener(Callbacks.class);
    }

    /**
     * The target fragment is checked before the activity. Returns null when neither one implements
     * listenerClass.
     */
    protected <T> T getDialogListener(Class<T> listenerClass) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null && listenerClass.isAssignableFrom(targetFragment.getClass())) {
            return listenerClass.cast(targetFragment);
        }

        if (getActivity() != null && listenerClass.isAssignableFrom(getActivity().getClass())) {
            return listenerClass.cast(getActivity());
        }

        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Callbacks) {
            mCallback = (Callbacks) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback == null) {
            getAlertDialogFragmentCallback().onCancel(this);
        } else {
            mCallback.onCancel(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = null;
        // The arguments come from Builder.create. A key the Builder never set reads as 0 or null,
        // so that title, message or button is skipped below.
        Bundle args = getArguments();

        // API 22 and above use the Material alert theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 设置style
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        } else {
            // 低版本使用 AlertDialog.THEME_DEVICE_DEFAULT_DARK 样式
            builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }

        // 设置标题
        int titleId = args.getInt(TAG_TITLE_ID);
        // 设置正文
        int messageId = args.getInt(TAG_MESSAGE_ID);
        // 设置正文
        String messageText = args.getString(TAG_MESSAGE_TEXT);
        // 设置确认按钮
        int positiveId = args.getInt(TAG_POSITIVE_ID);
        // 设置取消按钮
        int negativeId = args.getInt(TAG_NEGATIVE_ID);

        // Defaults to cancelable when the Builder never called setCancelable.
        setCancelable(args.getBoolean(TAG_CANCELABLE, true));


        if (titleId != 0) {
            builder.setTitle(titleId);
        }

        // 如果正文设置了ID，则以ID为准
        if (messageId != 0) {
            // Example: setMessage("x") followed by setMessage(R.string.y) leaves a nonzero id and
            // a null text, so the resource text is shown.
            builder.setMessage(messageId);
        } else if (messageText != null) {
            builder.setMessage(messageText);
        }

        // 这里的缺陷就是 如果要设置 监听事件，则按钮文本就不能为空
        if (positiveId != 0) {
            // The callback is resolved at click time, so a target fragment or activity that
            // implements Callbacks still receives the click.
            builder.setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (mCallback == null) {
                        getAlertDialogFragmentCallback().onPositiveButtonClick(
                                AlertDialogFragment.this);
                    } else {
                        mCallback.onPositiveButtonClick(AlertDialogFragment.this);
                    }
                }
            });
        }

        if (negativeId != 0) {
            builder.setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (mCallback == null) {
                        getAlertDialogFragmentCallback().onNegativeButtonClick(
                                AlertDialogFragment.this);
                    } else {
                        mCallback.onNegativeButtonClick(AlertDialogFragment.this);
                    }
                }
            });
        }

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback == null) {
            getAlertDialogFragmentCallback().onDismiss(this);
        } else {
            mCallback.onDismiss(this);
        }
    }

    /**
     * 设置提示正文
     *
     * @param message 正文文字内容
     */
    public void setMessage(CharSequence message) {
        // getDialog is null before onCreateDialog has run, and this call then does nothing. The
        // cast depends on onCreateDialog returning an AlertDialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setMessage(message);
    }

    /**
     * Despite its parameter name, this changes the title of the dialog that is showing.
     */
    public void setTitle(CharSequence message) {
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setTitle(message);
    }


    /**
     * 通过参数化的方式构建AlertDialogFragment，参数保存在Arguments中。
     */
    public static class Builder {
        /**
         * Collects every option. create passes this Bundle to the new fragment as its arguments.
         */
        private Bundle mArgument;

        public Builder() {
            mArgument = new Bundle();
        }

        public AlertDialogFragment create() {
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setArguments(mArgument);
            return dialog;
        }

        public Builder setCancelable(boolean canceled) {
            mArgument.putBoolean(TAG_CANCELABLE, canceled);
            return this;
        }

        /**
         * The two setMessage overloads clear each other's key, so the later call decides whether
         * an id or a string is used.
         */
        public Builder setMessage(int textId) {
            mArgument.putInt(TAG_MESSAGE_ID, textId);
            mArgument.putString(TAG_MESSAGE_TEXT, null);
            return this;
        }

        public Builder setNegativeButtonText(int textId) {
            mArgument.putInt(TAG_NEGATIVE_ID, textId);
            return this;
        }

        public Builder setPositiveButtonText(int textId) {
            mArgument.putInt(TAG_POSITIVE_ID, textId);
            return this;
        }

        public Builder setTitle(int textId) {
            mArgument.putInt(TAG_TITLE_ID, textId);
            return this;
        }

        public Builder setMessage(String message) {
            mArgument.putString(TAG_MESSAGE_TEXT, message);
            mArgument.putInt(TAG_MESSAGE_ID, 0);
            return this;
        }
    }


    /**
     * 对话框事件回调，优先使用所附着的Context，否则使用目标Fragment或Activity。
     */
    public interface Callbacks {

        void onCancel(AlertDialogFragment dialog);

        void onDismiss(AlertDialogFragment dialog);

        void onNegativeButtonClick(AlertDialogFragment dialog);

        void onPositiveButtonClick(AlertDialogFragment dialog);
    }
}
