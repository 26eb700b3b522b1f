/*
 * Shows a gesture pattern lock screen that either checks a drawn pattern against the shared lock
 * model or records a new pattern for the host activity. onCreate fetches the model and reads
 * launch flags from the host intent and from a tagged fragment's arguments. onCreateView builds
 * the LockPageView and sets up the status bar, and onResume reloads the model and then either
 * finishes the activity or redraws the lock state. Patterns drawn by the user arrive in onSubmit,
 * and failed checks go back through refreshAuthUI. The three alert dialogs are found by tag in the
 * FragmentManager, and their button clicks return through the Callbacks methods.
 */
package com.garsadex.sdk.nativeauth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.nativeauth.util.TicketAuthManager;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.sdk.utils.ui.AlertDialogFragment;
import com.garsadex.sdk.utils.ui.SheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives three kinds of events: pattern submissions and "more" taps from the LockPageView, and
 * button events from its own alert dialogs.
 */
public class GestureFragment extends Fragment implements LockPageView.OnSubmitListener, AlertDialogFragment.Callbacks, LockPageView.OnMoreOperateListener
{
    /**
     * Lock types are read from the intent extra "EasyApp.Lock.AuthType". Types 0 and 2 both verify
     * a pattern. Only type 0 also finishes the activity in onResume once the model is no longer
     * locked. Type 1 records a new pattern.
     */
    public static final int TYPE_AUTH_LOCK_ACTIVITY = 0;

    public static final int TYPE_RECORD_PATTERN_LOCK = 1;
    public static final int TYPE_AUTH_GENERAL = 2;

    private static final String TAG = "Lock.LockActivity";

    /**
     * Adding one minute less one millisecond before truncating rounds up to whole minutes: 61000
     * ms gives 120999 ms, which is 2 minutes; 60000 ms gives 119999 ms, which is 1 minute; 0 stays
     * 0.
     */
    private static int convertToMinutes(long duration)
    {
        // Ceil to the next minutes.
        return (int)TimeUnit.MILLISECONDS.toMinutes(duration + TimeUnit.MINUTES.toMillis(1) - 1);
    }

    /**
     * Taken from NativeAuthManager in onCreate and reloaded on each resume, so it is null before
     * onCreate.
     */
    private IActivityLockClientModel mModel;
    private int mType = TYPE_AUTH_LOCK_ACTIVITY;

    private Context mContext = null;
    private LockPageView mLockView = null;

    /**
     * Written by refreshAuthUI and read by createPatternFrozenDialog, so a new frozen dialog shows
     * the duration from the latest refresh.
     */
    private long mFrozenDuration;
    private LockVerifyCallback mLockVerifyCallback = null;

    private boolean mIsVerifyOldPattern;

    private static final String DIALOG_PATTERN_FROZEN = "dialog_pattern_frozen";
    private static final String DIALOG_PATTERN_INVALID = "dialog_pattern_invalid";
    private static final String DIALOG_FORGOT_PATTERN = "dialog_forgot_pattern";

    private static final String FRAGMENT_TAG_GESTURE_SHEET_DIALOG = "FRAGMENT_TAG_GESTURE_SHEET_DIALOG";

    /**
     * removeAllDialogsExcept walks this list, so a tag missing from it is never dismissed there;
     * the sheet dialog is deliberately outside it.
     */
    private static final String[] ALL_DIALOGS = {
            DIALOG_PATTERN_FROZEN,
            DIALOG_PATTERN_INVALID,
            DIALOG_FORGOT_PATTERN,
    };

    /**
     * Not cancelable, so the user must pick a button; the positive one goes to onPatternInvalid
     * through onPositiveButtonClick.
     */
    private AlertDialogFragment createForgotPatternDialog()
    {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder.setTitle(R.string.pattern_lock_forgot_pwd).setMessage(R.string.pattern_lock_forgot_pwd_content)
                .setNegativeButtonText(R.string.cancel).setPositiveButtonText(R.string.relogin_text)
                .setCancelable(false);
        return builder.create();
    }

    private AlertDialogFragment createPatternFrozenDialog()
    {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        // The minutes are formatted once, when the dialog is built; later refreshes change the
        // text through setMessage instead.
        builder.setTitle(R.string.error)
                .setMessage(getString(R.string.pattern_lock_frozen_msg_text, convertToMinutes(mFrozenDuration))).setNegativeButtonText(android.R.string.cancel).setPositiveButtonText(R.string.pattern_lock_forgot_pwd)
                .setCancelable(false);

        return builder.create();
    }

    /**
     * Has only a positive button, which onPositiveButtonClick routes to onSwitchUser.
     */
    private AlertDialogFragment createPatternInvalidDialog()
    {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder.setTitle(R.string.pattern_lock_invalid_title)
                .setMessage(R.string.pattern_lock_invalid_message)
                .setPositiveButtonText(R.string.relogin_text)
                .setCancelable(false);

        return builder.create();
    }

    /**
     * 是否在底部菜单中显示切换用户
     */
    private boolean mIsShowSwitchBtn = false;
    private SheetDialog mSheetDialog = null;

    /**
     * Builds and shows a new sheet on every call. The item position matches the list order, so
     * position 1 exists only when the switch-user entry was added.
     */
    private void createSheetDialog() {
        List<String> buttons = new ArrayList<>();
        buttons.add(getString(R.string.pattern_lock_forgot_pwd));
        if (mIsShowSwitchBtn) {
            buttons.add(getString(R.string.pattern_lock_switch_usr));
        }

        SheetDialog.Builder builder = new SheetDialog.Builder();
        builder.setGravity(Gravity.BOTTOM)
                .setBackgroundColor(0)
                .setAnimStyle(R.style.DialogRiseUpStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setItems(buttons, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                onForgotPassword();
                                break;
                            case 1:
                                onSwitchUser();
                                break;
                            default:
                                break;
                        }

                    }
                });

        mSheetDialog = builder.create();
        mSheetDialog.show(getFragmentManager(), FRAGMENT_TAG_GESTURE_SHEET_DIALOG);
    }

    /**
     * Accepts only the three lock types; any other mType throws, which would surface from
     * refreshAuthUI during onResume.
     */
    private String getInitTipsString()
    {
        switch (mType)
        {
            case TYPE_AUTH_LOCK_ACTIVITY:
            case TYPE_AUTH_GENERAL:
                return mIsVerifyOldPattern ? getString(R.string.pattern_lock_verify_old_pattern) :
                        getString(R.string.pattern_lock_verify_pattern);
            case TYPE_RECORD_PATTERN_LOCK:
                return getString(R.string.pattern_lock_record_draw);
            default:
                throw new IllegalArgumentException("Unknown Lock Type " + mType);
        }
    }

    private boolean mAllowNavigateToLauncher = false;
    private boolean mAllowGoBack = false;
    private boolean mAllowLogout = false;
    private boolean mIsFromSettings = false;

    /**
     * Runs after getIntentData, so when the tagged fragment has arguments its value replaces the
     * intent's mAllowGoBack, and a missing key there yields false.
     */
    private void getArgumentsData(){
        Fragment fragment_gesture =
                getFragmentManager().findFragmentByTag("TAG.Fragment.Gesture");
        if (fragment_gesture != null){
            Bundle arguments = fragment_gesture.getArguments();
            if (arguments!= null){
                mAllowGoBack = arguments.getBoolean("EasyApp.Lock.AllowGoBack");
            }
        }
    }

    /**
     * When the fragment is detached this returns early and the field defaults stay in place:
     * mAllowLogout is then false, although a missing intent extra would give true.
     */
    private void getIntentData()
    {
        if (getActivity() == null)
            return;
        Intent intent = getActivity().getIntent();
        mType = intent.getIntExtra("EasyApp.Lock.AuthType", TYPE_AUTH_LOCK_ACTIVITY);
        mAllowNavigateToLauncher = intent.getBooleanExtra("allow_goto_launcher",false);

        mAllowGoBack = intent.getBooleanExtra("EasyApp.Lock.AllowGoBack", false);
        mAllowLogout = intent.getBooleanExtra("EasyApp.Lock.AllowLogout", true);
        mIsVerifyOldPattern = intent.getBooleanExtra("EasyApp.Lock.IsVerifyOldPattern", false);
        mIsFromSettings = intent.getBooleanExtra("Lock.IsFromSettings", false);
    }

    /**
     * The callback is kept only when the host context implements LockVerifyCallback; otherwise it
     * stays null.
     */
    private void onAttachCompat(Context context)
    {
        if (context instanceof LockVerifyCallback) {
            SFLogN.info(TAG, "Lock verify callback registered");
            mLockVerifyCallback = (LockVerifyCallback) context;
        }
    }

    private DialogFragment getDialog(String tag)
    {
        return (DialogFragment) getFragmentManager().findFragmentByTag(tag);
    }

    private void onForgotPassword()
    {
        removeAllDialogsExcept(DIALOG_FORGOT_PATTERN);
        showDialog(DIALOG_FORGOT_PATTERN);
    }

    /**
     * Clears and saves the stored pattern and marks gestures as not configured before the VPN
     * logout is requested.
     */
    private void onPatternInvalid()
    {
        mModel.clearLockPassword().save();
        TicketAuthManager.getInstance().setGesturesConfigured(false);
        updateLogoutView();
        // 发送注销VPN消息
        NativeAuthManager.getInstance().performLogoutVpn();
    }

    private void onSwitchUser() {
        updateLogoutView();
        // 发送注销VPN消息
        NativeAuthManager.getInstance().performLogoutVpn(false, false);
    }

    /**
     * Checks three states in priority order: invalid pattern, then frozen, then normal input.
     * onResume passes false so that resuming only updates an open frozen dialog, while a failed
     * submit passes true to raise one.
     */
    private void refreshAuthUI(boolean showFrozenDlg)
    {
        if (mModel.isLockPasswordValid() == false)
        {
            mLockView.setDisplayMode(0, this.getString(R.string.pattern_lock_invalid_title));
            mLockView.setLockInputEnabled(false);

            removeAllDialogsExcept(DIALOG_PATTERN_INVALID);
            showDialog(DIALOG_PATTERN_INVALID);
            return;
        }
        
        // Must run before the frozen dialog is built, because createPatternFrozenDialog reads this
        // field.
        mFrozenDuration = mModel.getLockFrozenDuration();
        if (mFrozenDuration > 0)
        {
            String message = getString(R.string.pattern_lock_frozen_tips, convertToMinutes(mFrozenDuration));

            mLockView.reset();
            mLockView.setDisplayMode(0, message);
            mLockView.setLockInputEnabled(false);
            AlertDialogFragment dialog = (AlertDialogFragment) getDialog(DIALOG_PATTERN_FROZEN);
            if (showFrozenDlg)
            {
                removeAllDialogsExcept(DIALOG_PATTERN_FROZEN);
                showDialog(DIALOG_PATTERN_FROZEN);
            }
            else if (dialog != null)
            {
                dialog.setMessage(getString(R.string.pattern_lock_frozen_msg_text, convertToMinutes(mFrozenDuration)));
            }

            return;
        }

        // Neither the invalid nor the frozen state holds any more, so those dialogs are closed,
        // but a forgot-pattern dialog the user opened stays.
        removeAllDialogsExcept(DIALOG_FORGOT_PATTERN);
        mLockView.setLockInputEnabled(true);

        int failedWrongTimes = mModel.getCurrentWrongTimes();
        int maxWrongTimes = mModel.getMaxWrongTimes();

        if (failedWrongTimes == 0)
        {
            mLockView.reset();
            mLockView.setDisplayMode(1, getInitTipsString());
        }
        else
        {
            // Shows the attempts left: with a maximum of 5 and 2 failures the message gets 3.
            String message = getString(R.string.pattern_lock_auth_failed,
                                       maxWrongTimes - failedWrongTimes);
            mLockView.setDisplayMode(0, message);
        }
    }
    
    private void removeAllDialogsExcept(String except)
    {
        for (String dialog : ALL_DIALOGS)
        {
            if (!dialog.equals(except))
            {
                removeDialog(dialog);
            }
        }
    }

    /**
     * Does nothing when no fragment with this tag is in the manager.
     */
    private void removeDialog(String tag)
    {
        DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(tag);

        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    /**
     * Returns an existing dialog with the same tag instead of stacking a second one. An unknown
     * tag returns null and shows nothing.
     */
    private DialogFragment showDialog(String tag)
    {
        FragmentManager fragmentManager = getFragmentManager();
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (dialog != null)
        {
            return dialog;
        }

        if (DIALOG_PATTERN_FROZEN.equals(tag))
        {
            dialog = createPatternFrozenDialog();
        }
        else if (DIALOG_PATTERN_INVALID.equals(tag))
        {
            dialog = createPatternInvalidDialog();
        }
        else if (DIALOG_FORGOT_PATTERN.equals(tag))
        {
            dialog = createForgotPatternDialog();
        }

        if (dialog != null)
        {
            // Makes this fragment the dialog's target; this class implements
            // AlertDialogFragment.Callbacks for the dialog's button events.
            dialog.setTargetFragment(this, 0);
            dialog.show(fragmentManager, tag);
        }
        return dialog;
    }

    private void unlock()
    {
        getActivity().finish();
    }

    private void updateLogoutView()
    {
        mLockView.updateLogoutView();
    }

    /**
     * Exists from API 23; framework Fragment's onAttach(Context) also calls onAttach(Activity).
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context)
    {
        super.onAttach(context);

        onAttachCompat(context);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The version check stops the callback from being registered twice on API 23 and above,
        // where both overloads run.
        if (BuildCompat.isBellowM6_0())
            onAttachCompat(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Relies on onCreateView having created mLockView; clears any half-drawn pattern.
        mLockView.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Order matters: the model first, then the intent flags, then the argument override for
        // mAllowGoBack.
        mModel = NativeAuthManager.getInstance().getActivityLockServerModel();

        getIntentData();
        getArgumentsData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mContext = inflater.getContext();

        // Only the verify types can offer switch-user, and only when logout is allowed; record
        // mode never passes the verify-old-pattern flag.
        if (mType != TYPE_RECORD_PATTERN_LOCK){
            mIsShowSwitchBtn = mAllowLogout;
            mLockView = new LockPageView(mContext,
                    0,
                    mIsVerifyOldPattern,
                    mIsFromSettings);
        } else {
            mIsShowSwitchBtn = false;
            mLockView = new LockPageView(mContext,
                    1,
                    false,
                    mIsFromSettings);
        }

        /**
         * android4.4及以上使用透明状态栏
         */
        if (mType != TYPE_RECORD_PATTERN_LOCK) {
            // Verify screens draw under a translucent status bar from API 19.
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                Window window = getActivity().getWindow();
                //设置透明状态栏,这样才能让 ContentView 向上
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                //设置沉浸式状态栏
                Rect frame = new Rect();
                Window win = getActivity().getWindow();
                View view = win.getDecorView();
                view.getWindowVisibleDisplayFrame(frame);

                // The padding branch runs only when the visibility equals exactly
                // IMMERSIVE_STICKY. Otherwise that flag is set on its own, replacing any other
                // visibility flags.
                if (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == view.getSystemUiVisibility()) {
                    //设置padding top 为状态栏的高度
                    view.setPadding(0, frame.top, 0, 0);
                } else {
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }

            }
        }

        mLockView.setFitsSystemWindows(true);
        mLockView.setOnSubmitListener(this);
        mLockView.setOnMoreOperateListener(this);

        return mLockView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity.
        mLockVerifyCallback = null;
    }

    @Override
    public void onMoreOperate() {
        createSheetDialog();
    }

    @Override
    public void onNegativeButtonClick(AlertDialogFragment dialog)
    {
        boolean gotoPasswordLock = DIALOG_PATTERN_FROZEN.equals(dialog.getTag());
    }

    /**
     * Frozen and forgot-pattern both clear the stored pattern and log out; the invalid dialog only
     * logs out, through onSwitchUser.
     */
    @Override
    public void onPositiveButtonClick(AlertDialogFragment dialog)
    {
        String tag = dialog.getTag();

        if (DIALOG_PATTERN_FROZEN.equals(tag))
        {
            onPatternInvalid();
        }
        else if(DIALOG_PATTERN_INVALID.equals(tag)){
            onSwitchUser();
        }
        else if (DIALOG_FORGOT_PATTERN.equals(tag))
        {
            onPatternInvalid();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads first, so lock and frozen state changed while paused are seen before the check.
        mModel.load();
        // 锁屏状态已解除时直接关闭
        if (mType == TYPE_AUTH_LOCK_ACTIVITY && mModel.isLocked() == false)
        {
            unlock();
            return;
        }

        // Record mode keeps the view as created, since refreshAuthUI reads the stored-pattern
        // state, which does not apply when recording.
        if (mType != TYPE_RECORD_PATTERN_LOCK){
            refreshAuthUI(false);
        }
    }

    @Override
    public void onSubmit(String password)
    {
        // In record mode the pattern goes back both as the activity result and through the
        // callback; setResult has to come before finish for the result to be delivered.
        if (mType == TYPE_RECORD_PATTERN_LOCK){
            Intent data = new Intent();
            data.putExtra("EasyApp.Lock.AuthPassword", password);
            data.putExtra("Key.Type.UnLock", TYPE_AUTH_GENERAL);
            getActivity().setResult(Activity.RESULT_OK, data);
            mLockVerifyCallback.onRecordPatternPasswordSuccess(TYPE_AUTH_GENERAL, password);
            getActivity().finish();

        } else {
            // On success the result always reports type 2, whatever mType is; on failure
            // refreshAuthUI(true) shows the attempts left or raises the frozen dialog.
            if (mModel.tryUnlock(password))
            {
                SFLogN.info(TAG, "try unLock, type:" + mType);
                mLockVerifyCallback.onUnLockVerifySuccess(TYPE_AUTH_GENERAL);
                Intent data = new Intent();
                data.putExtra("Key.Type.UnLock", TYPE_AUTH_GENERAL);
                getActivity().setResult(Activity.RESULT_OK, data);
                unlock();
            }
            else
            {
                refreshAuthUI(true);
            }
        }

    }

    @Override
    public void onCancel(AlertDialogFragment dialog)
    {
    }

    @Override
    public void onDismiss(AlertDialogFragment dialog)
    {
    }
}
