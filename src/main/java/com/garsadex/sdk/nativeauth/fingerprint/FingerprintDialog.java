/*
 * Shows a fingerprint unlock dialog and reports its outcome to the host through Callback. The
 * Builder packs display settings into a DialogFragmentParams argument, and onCreate applies them
 * along with two extras read from the host Activity's intent. onStart registers a user-present
 * receiver and picks tips and buttons from the hardware and enrollment state; onResume starts
 * listening unless the keyguard is locked, and the receiver starts it once the user unlocks.
 * onPause stops listening and onStop unregisters the receiver. Each button carries a NegativeTAG
 * or PositiveTAG that onClick hands back, so the host decides what a click does.
 */
package com.garsadex.sdk.nativeauth.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.nativeauth.util.TicketAuthManager;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.sdk.utils.ui.BaseDialogFragment;
import com.garsadex.sdk.utils.ui.DialogFragmentParams;
import com.garsadex.sdk.utils.ui.SelectorDrawable;

/**
 * Fingerprint DialogFragment
 * <p>
 * 用户锁屏中指纹认证的DialogFragment
 */
public class FingerprintDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Log tag for every SFLogN call in this class and its inner classes.
     */
    private static final String TAG = "FingerprintDialog";

    /**
     * Dismiss Fingerprint Dialog by user touch.
     */
    private static final int ERROR_CODE_CANCEL = 5;

    /**
     * Fingerprint auth try time is too much and error.
     */
    private static final int ERROR_CODE_FREEZE = 7;

    /**
     * Bundle key under which Builder.create stores the params and onCreate reads them back.
     */
    private static final String KEY_DIALOG_PARAMS = "Key.Dialog.Params";

    /**
     * Fingerprint auth success call back delay. Fingerprint auth success time.
     */
    private static final long SUCCESS_DELAY_MILLIS = 600L;

    /**
     * Corner radius given to SelectorDrawable in its last two arguments. When both buttons show,
     * the positive button gets it in the first of these and the negative button in the second; a
     * lone positive button gets it in both.
     */
    public static final int RADIUS_DEFAULT = 35;

    /**
     * Singleton set in onCreate; its lock config chooses which tips and button tags initView and
     * the failure handlers show.
     */
    private TicketAuthManager mTicketAuthManager;
    /**
     * View fields are assigned in createView and dereferenced without null checks by initView and
     * the auth callbacks.
     */
    private Button mNegativeButton;
    private Button mPositiveButton;
    private View mDividerView;
    private TextView mMainTipsText;
    private TextView mSubTipsText;
    private FingerprintHelper mFingerprintHelper;

    /**
     * Fingerprint Auth type
     */
    private int mType = 0;

    /**
     * Read from the intent extra "Lock.IsFromSettings"; when true, the non-type-1 failure paths
     * offer only a dismiss button instead of dismiss plus log-off.
     */
    private boolean mIsFromSettings = false;
    /**
     * Params restored from the arguments in onCreate; stays null when no arguments were set.
     */
    private DialogFragmentParams mParams;

    /**
     * Created once in onCreate, so the same instance is both registered and unregistered.
     */
    private UserPresentReceiver mUserPresentReceiver = null;

    /**
     * User present receiver is registered.
     */
    private boolean isUserReceiverRegistered = false;

    /**
     * Resolved afresh on every event by getDialogCallback. Each call site invokes the result
     * directly, so the target fragment or the activity is expected to implement this interface.
     */
    public interface Callback {
        /**
         * Fingerprint Auth cancel.
         */
        void onFingerprintAuthCancel();


        /**
         * Fingerprint Auth error.
         *
         * @param dialog FingerprintDialog, @see {@link FingerprintDialog}
         */
        void onFingerprintAuthError(FingerprintDialog dialog);


        /**
         * Fingerprint Auth success.
         *
         * @param dialog FingerprintDialog, @see {@link FingerprintDialog}
         */
        void onFingerprintAuthSuccess(FingerprintDialog dialog);


        /**
         * Negative button click listener.
         *
         * @param tag Negative Button Tag,
         * @see {@link com.garsadex.sdk.nativeauth.fingerprint.FingerprintDialog.NegativeTAG}
         * @param dialog FingerprintDialog, @see {@link FingerprintDialog}
         */
        void onNegativeButtonClick(NegativeTAG tag, FingerprintDialog dialog);


        /**
         * Positive button click listener.
         *
         * @param tag Positive Button Tag,
         * @see com.garsadex.sdk.nativeauth.fingerprint.FingerprintDialog.PositiveTAG
         * @param dialog FingerprintDialog, @see {@link FingerprintDialog}
         */
        void onPositiveButtonClick(PositiveTAG tag, FingerprintDialog dialog);
    }

    /**
     * Collects settings into one DialogFragmentParams. Any setting left unset keeps that class's
     * default, which onCreate then applies.
     */
    public static class Builder {
        private DialogFragmentParams mParams;

        public Builder() {
            mParams = new DialogFragmentParams();
        }


        /**
         * Each call builds a new fragment and stores the params in its arguments under
         * KEY_DIALOG_PARAMS, which onCreate reads back.
         */
        public FingerprintDialog create() {
            FingerprintDialog fingerprintDialog = new FingerprintDialog();
            Bundle args = new Bundle();
            args.putParcelable(KEY_DIALOG_PARAMS, mParams);
            fingerprintDialog.setArguments(args);
            return fingerprintDialog;
        }


        public Builder setAnimStyle(int animStyle) {
            mParams.animStyle = animStyle;
            return this;
        }


        public Builder setBackgroundColor(int backgroundColor) {
            mParams.backgroundColor = backgroundColor;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            mParams.cancelable = cancelable;
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mParams.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }


        public Builder setDimEnabled(boolean dimEnabled) {
            this.mParams.isDimEnabled = dimEnabled;
            return this;
        }


        public Builder setGravity(int gravity) {
            mParams.gravity = gravity;
            return this;
        }


        public Builder setNegativeButtonText(int negativeButtonText) {
            mParams.negativeButtonText = negativeButtonText;
            return this;
        }


        public Builder setPositiveButtonText(int positiveButtonText) {
            mParams.positiveButtonText = positiveButtonText;
            return this;
        }


        /**
         * Applied in onCreate through the base class's setRadius, separately from RADIUS_DEFAULT,
         * which only the buttons use.
         */
        public Builder setRadius(int radius) {
            mParams.radius = radius;
            return this;
        }


        public Builder setWidth(float width) {
            mParams.width = width;
            return this;
        }
    }


    /**
     * 从intent中获取认证类型
     */
    private void getDataFromIntent() {
        // Before the fragment is attached there is no Activity, so mType stays 0 and
        // mIsFromSettings stays false.
        if (null == getActivity()) {
            return;
        }
        // The failure handlers compare mType with 1 to choose between their two groups of lock
        // configs.
        mType = getActivity().getIntent().getIntExtra("EasyApp.Lock.AuthType", 0);
        mIsFromSettings = getActivity().getIntent().getBooleanExtra("Lock.IsFromSettings", false);
        SFLogN.info(TAG, "Type started is:" + mType);
    }


    /**
     * Looked up on each call rather than cached, so it follows the current target fragment or
     * activity.
     */
    private Callback getFingerprintDialogCallback() {
        return getDialogCallback(Callback.class);
    }


    /**
     * Chooses the initial screen in three steps. Without hardware, one button is shown. With
     * hardware but no enrolled fingerprint, two buttons appear: dismiss, and a positive button
     * labelled go_setting and tagged TAG_POSITIVE_RECORD. When a fingerprint is available, one
     * cancel button is shown. Because onStart calls this, every restart replaces any failure state
     * the auth callbacks had set.
     */
    private void initView() {
        if (!mFingerprintHelper.isHardwareDetected()) {
            setSingleButton();
            mMainTipsText.setText(R.string.not_support_fingerprint);
            mSubTipsText.setText(R.string.no_fingerprint_hardware);

            // Without hardware, the single button is tagged TAG_POSITIVE_SWITCH_GESTURE only when
            // the lock config is TICKET_AUTH_FIGURE; every other config gets TAG_POSITIVE_DISMISS.
            if (TicketAuthManager.TicketConfig.TICKET_AUTH_FIGURE == mTicketAuthManager.getTicketLockConfig()) {
                mPositiveButton.setText(R.string.confirm);
                mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_SWITCH_GESTURE);
            } else {
                mPositiveButton.setText(R.string.cancel_fingerprint_authenticate);
                mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_DISMISS);
            }
        } else if (!mFingerprintHelper.hasEnrolledFingerprints()) {
            setMultipleButton();
            mMainTipsText.setText(R.string.no_fingerprint_has_enrolled);
            mSubTipsText.setText(R.string.no_fingerprint_has_detected);
            mNegativeButton.setText(R.string.cancel_fingerprint_authenticate);
            mPositiveButton.setText(R.string.go_setting);
            mNegativeButton.setTag(NegativeTAG.TAG_NEGATIVE_DISMISS);
            mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_RECORD);
        } else if (mFingerprintHelper.isFingerprintAvailable()) {
            setSingleButton();
            mMainTipsText.setText(R.string.awork_touch_id);
            mSubTipsText.setText(R.string.verify_your_fingerprint);
            mPositiveButton.setText(R.string.cancel_fingerprint_authenticate);
            mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_DISMISS);
        } else {
            // Hardware and enrollment are present but isFingerprintAvailable is false: the tips
            // and buttons keep whatever they already showed.
            SFLogN.error(TAG, "Fingerprint Environment ERROR!");
        }
    }


    /**
     * Returns false only when the keyguard is both in restricted input mode and locked; if the
     * keyguard service is null, it returns true. It calls getActivity without a null check, so it
     * must run while the fragment is attached, as it does from onResume and the receiver.
     */
    private boolean isNeedFingerprintMonitor() {
        boolean isNeedFingerprint = true;

        Activity activity = getActivity();
        KeyguardManager keyguardManager = (KeyguardManager) activity.getApplicationContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        if (null != keyguardManager) {
            boolean inputMode = keyguardManager.inKeyguardRestrictedInputMode();
            boolean isLocked = keyguardManager.isKeyguardLocked();
            SFLogN.info(TAG, "RestrictedInputMode:" + inputMode + ", Locked:" + isLocked);
            // While the lock screen is up, listening is deferred, and UserPresentReceiver starts
            // it after unlock.
            if (inputMode && isLocked) {
                isNeedFingerprint = false;
            }
        }

        return isNeedFingerprint;
    }

    /**
     * Register Intent.ACTION_USER_PRESENT
     */
    private void registerUserPresentReceiver() {
        // The flag makes repeated onStart calls register only once. It also lets onStop skip
        // unregistering, since unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        if (isUserReceiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);

        Activity activity = getActivity();

        // Registered on the application context, so it must be unregistered on that same context,
        // as unRegisterUserPresentReceiver does.
        activity.getApplicationContext().registerReceiver(mUserPresentReceiver, filter);
        isUserReceiverRegistered = true;
    }


    /**
     * Two-button layout: both buttons and the divider are visible, and each button takes one
     * rounded corner value so together they frame the bottom edge.
     */
    private void setMultipleButton() {
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setBackground(new SelectorDrawable(0xFEFEFE, 0, 0, RADIUS_DEFAULT, 0));
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setBackground(new SelectorDrawable(0xFEFEFE, 0, 0, 0, RADIUS_DEFAULT));
        mDividerView.setVisibility(View.VISIBLE);
    }


    /**
     * One-button layout: the negative button and the divider are removed from the layout, and the
     * positive button takes both corner values.
     */
    private void setSingleButton() {
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setBackground(new SelectorDrawable(0xFEFEFE, 0, 0, RADIUS_DEFAULT, RADIUS_DEFAULT));
        mNegativeButton.setVisibility(View.GONE);
        mDividerView.setVisibility(View.GONE);
    }


    /**
     * Start fingerprint authenticate.
     */
    private void startFingerprintAuth() {
        SFLogN.info(TAG, "Start fingerprint auth");
        // The crypto object comes from the CryptoObjectHelper singleton and is passed straight to
        // the helper.
        FingerprintManagerCompat.CryptoObject cryptoObject = CryptoObjectHelper.getInstance().getCryptoObject();
        // Each start passes a new FingerprintAuthCallBack; its handlers write into this fragment's
        // views.
        mFingerprintHelper.startListening(cryptoObject, new FingerprintAuthCallBack());
    }


    /**
     * UnRegister Intent.ACTION_USER_PRESENT receiver
     */
    private void unRegisterUserPresentReceiver() {
        if (!isUserReceiverRegistered) {
            return;
        }
        // Like registration, this needs an attached Activity; onStop runs before detachment.
        Activity activity = getActivity();

        activity.getApplicationContext().unregisterReceiver(mUserPresentReceiver);
        isUserReceiverRegistered = false;
    }

    @Override
    public android.view.View createView(android.content.Context context, android.view.LayoutInflater inflater, android.view.ViewGroup contentContainer) {
        // Inflates the content layout without attaching it and caches the buttons, divider and two
        // tip views used by every later UI update.
        View contentView = inflater.inflate(R.layout.fingerprintauth_content_layout, contentContainer,false);
        mNegativeButton = (Button) contentView.findViewById(R.id.btn_fingerprint_negative);
        mPositiveButton = (Button) contentView.findViewById(R.id.btn_fingerprint_positive);
        mDividerView = contentView.findViewById(R.id.line_between_btn1_btn2);
        mMainTipsText = (TextView) contentView.findViewById(R.id.fingerprint_tips1);
        mSubTipsText = (TextView) contentView.findViewById(R.id.fingerprint_tips2);

        // Both buttons share onClick, which tells them apart by identity and forwards the tag
        // currently set on the clicked button.
        mPositiveButton.setOnClickListener(this);
        mNegativeButton.setOnClickListener(this);
        return contentView;
    }

    /**
     * Tries the target fragment first, then the Activity, and returns null if neither implements
     * callbackClass. The isAssignableFrom check precedes each unchecked cast.
     */
    protected <T> T getDialogCallback(Class<T> callbackClass) {
        Fragment targetFragment = this.getTargetFragment();
        if (targetFragment != null && callbackClass.isAssignableFrom(targetFragment.getClass())) {
            return (T) targetFragment;
        } else if (this.getActivity() != null && callbackClass.isAssignableFrom(this.getActivity().getClass())) {
            return (T) this.getActivity();
        } else {
            return null;
        }
    }

    /**
     * Reports a cancel to the host after the base handling runs.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getFingerprintDialogCallback().onFingerprintAuthCancel();
    }

    @Override
    public void onClick(View v) {
        // The tag was set by initView or a failure handler; it is cast to the enum type for its
        // button and passed on with this dialog.
        if (v == mNegativeButton) {
            NegativeTAG negativeTAG = (NegativeTAG) mNegativeButton.getTag();

            getFingerprintDialogCallback().onNegativeButtonClick(negativeTAG, this);

        } else if (v == mPositiveButton) {
            PositiveTAG positiveTAG = (PositiveTAG) mPositiveButton.getTag();

            getFingerprintDialogCallback().onPositiveButtonClick(positiveTAG, this);

        }
    }

    /**
     * Sets up singletons, style, intent extras, the receiver and the Builder params, in that
     * order, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, and onCreate runs
        // only once for it.
        super.setRetainInstance(true);
        mTicketAuthManager = TicketAuthManager.getInstance();
        mFingerprintHelper = FingerprintHelper.getInstance();

        // 设置style
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
        getDataFromIntent();
        mUserPresentReceiver = new UserPresentReceiver();

        Bundle args = getArguments();
        // With no arguments or no stored params, none of the setters below run and the base class
        // settings remain.
        if (null != args) {
            mParams = args.getParcelable(KEY_DIALOG_PARAMS);
            if (null != mParams) {
                setGravity(mParams.gravity);
                setCanceledOnTouchOutside(mParams.canceledOnTouchOutside);
                setCanceledBack(mParams.cancelable);
                setWidth(mParams.width);
                setAnimations(mParams.animStyle);
                setDimEnabled(mParams.isDimEnabled);
                setBackgroundColor(mParams.backgroundColor);
                setRadius(mParams.radius);
                // Builder has no alpha setter, so this always applies the DialogFragmentParams
                // default for alpha.
                setAlpha(mParams.alpha);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Every dismissal, including one the host triggers after success or a button click, also
     * reports onFingerprintAuthCancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getFingerprintDialogCallback().onFingerprintAuthCancel();
    }

    /**
     * 让Dialog界面消失的时候停止指纹监控
     */
    @Override
    public void onPause() {
        // Stops the helper's listening whenever the dialog leaves the foreground; onResume or the
        // receiver restarts it.
        super.onPause();
        SFLogN.info(TAG, "Stop fingerprint auth");
        mFingerprintHelper.stopListening();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Listening restarts on each resume unless the keyguard check says the device is still
        // locked.
        super.onResume();
        SFLogN.info(TAG, "Fingerprint dialog onResume");
        if (isNeedFingerprintMonitor()) {
            startFingerprintAuth();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // The receiver is registered before initView, so an unlock broadcast arriving while the
        // dialog is visible can restart listening.
        super.onStart();
        registerUserPresentReceiver();
        initView();
    }

    /**
     * 让Dialog界面消失的时候取消Receiver
     */
    @Override
    public void onStop() {
        // Pairs with the registration in onStart; the flag keeps this a no-op when nothing is
        // registered.
        super.onStop();
        SFLogN.info(TAG, "Fingerprint dialog onStop");
        unRegisterUserPresentReceiver();
    }

    /**
     * Tags attached to the negative button; only dismiss exists, and the host decides what it
     * means.
     */
    public enum NegativeTAG {
        TAG_NEGATIVE_DISMISS,
    }

    /**
     * Tags attached to the positive button and returned through onPositiveButtonClick; initView
     * and the failure handlers choose among them.
     */
    public enum PositiveTAG {
        TAG_POSITIVE_DISMISS,
        TAG_POSITIVE_LOGOUT,
        TAG_POSITIVE_RECORD,
        TAG_POSITIVE_SWITCH_GESTURE,
    }

    /**
     * Receives the helper's results for one listening session and updates this fragment's views
     * from them.
     */
    private class FingerprintAuthCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            if (ERROR_CODE_FREEZE == errMsgId) {
                if (1 == mType) {
                    switch (mTicketAuthManager.getTicketLockConfig()) {
                        case TICKET_AUTH_BOTH:
                        case TICKET_AUTH_INVALID:
                        case TICKET_AUTH_FIGURE:
                            mMainTipsText.setText(R.string.auth_failed);
                            mSubTipsText.setText(errString);
                            setSingleButton();
                            mPositiveButton.setText(R.string.cancel_fingerprint_authenticate);
                            mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_DISMISS);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (mTicketAuthManager.getTicketLockConfig()) {
                        case TICKET_AUTH_FREE:
                        case TICKET_AUTH_FIGURE:
                        case TICKET_AUTH_INVALID:
                        case TICKET_AUTH_BOTH:
                            mMainTipsText.setText(R.string.auth_failed);
                            mSubTipsText.setText(errString);
                            // 从设置进入
                            if (mIsFromSettings) {
                                setSingleButton();
                                mPositiveButton.setText(R.string.cancel_fingerprint_authenticate);
                                mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_DISMISS);
                            } else {
                                setMultipleButton();
                                mNegativeButton.setText(R.string.cancel_fingerprint_authenticate);
                                mPositiveButton.setText(R.string.log_off);
                                mNegativeButton.setTag(NegativeTAG.TAG_NEGATIVE_DISMISS);
                                mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_LOGOUT);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Runs for every error code, frozen or not, so the host hears about each error.
            getFingerprintDialogCallback().onFingerprintAuthError(FingerprintDialog.this);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // 指纹认证失败，会多次尝试，但是会在第一次失败就提示再试一次
            Animation errorAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.once_again_shake);
            if (1 == mType) {
                switch (mTicketAuthManager.getTicketLockConfig()) {
                    // BOTH and INVALID set the sub tip and then fall through into the FIGURE
                    // steps; FIGURE alone keeps the sub tip it already had.
                    case TICKET_AUTH_BOTH:
                    case TICKET_AUTH_INVALID:
                        mSubTipsText.setText(R.string.verify_fingerprint_or_record_gestures);
                    case TICKET_AUTH_FIGURE:
                        mMainTipsText.setText(R.string.once_again);
                        mMainTipsText.startAnimation(errorAnimation);
                        setSingleButton();
                        mPositiveButton.setText(R.string.cancel_fingerprint_authenticate);
                        mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_DISMISS);
                        break;
                    default:
                        break;
                }
            } else {
                switch (mTicketAuthManager.getTicketLockConfig()) {
                    case TICKET_AUTH_FREE:
                    case TICKET_AUTH_FIGURE:
                    case TICKET_AUTH_INVALID:
                    case TICKET_AUTH_BOTH:
                        mMainTipsText.setText(R.string.once_again);
                        mMainTipsText.startAnimation(errorAnimation);
                        // 从设置进入
                        if (mIsFromSettings) {
                            mSubTipsText.setText(R.string.verify_your_fingerprint);
                            setSingleButton();
                            mPositiveButton.setText(R.string.cancel_fingerprint_authenticate);
                            mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_DISMISS);
                        } else {
                            // The sub tip mentions gestures only when TicketAuthManager reports a
                            // gesture configured.
                            mSubTipsText.setText(mTicketAuthManager.isGestureConfigured() ?
                                    R.string.verify_your_fingerprint_or_gestures : R.string.verify_your_fingerprint);
                            setMultipleButton();
                            mNegativeButton.setText(R.string.cancel_fingerprint_authenticate);
                            mPositiveButton.setText(R.string.log_off);
                            mNegativeButton.setTag(NegativeTAG.TAG_NEGATIVE_DISMISS);
                            mPositiveButton.setTag(PositiveTAG.TAG_POSITIVE_LOGOUT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            SFLogN.debug(TAG, "onAuthenticationHelp: " + helpMsgId + ":" + helpString);
            Animation errorAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.once_again_shake);
            mMainTipsText.setText(helpString);
            mMainTipsText.startAnimation(errorAnimation);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            mMainTipsText.setText(R.string.fingerprint_auth_success);
            mMainTipsText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getFingerprintDialogCallback().onFingerprintAuthSuccess(FingerprintDialog.this);
                }
            }, SUCCESS_DELAY_MILLIS);

        }
    }

    /**
     * Restarts listening when the user unlocks the device; it is registered only between onStart
     * and onStop.
     */
    private class UserPresentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and any action other than ACTION_USER_PRESENT.
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                SFLogN.info(TAG, "Now is user present");
                Dialog dialog = getDialog();
                // Starts listening only if the dialog exists, is showing, and the keyguard check
                // passes again.
                if (null != dialog && dialog.isShowing() && isNeedFingerprintMonitor()) {
                    startFingerprintAuth();
                }
            }
        }
    }
}
