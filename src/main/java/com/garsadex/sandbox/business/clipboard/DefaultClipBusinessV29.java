/*
 * Mediates a sandboxed app's clipboard calls. A method proxy sends intercepted clipboard service
 * calls to a local clip that is kept apart from the device clipboard. A bitmask mode from the
 * "clipboard" config decides what flows between that local clip, the system clipboard and a secure
 * clipboard shared with peer apps over permission-guarded broadcasts. Construction through
 * getInstance runs init, which picks the service interface variant, seeds the local clip, asks
 * peers for the latest secure clip, registers receivers and starts watching the system clipboard.
 * System and secure changes both update mClipData, mLatest and mMyClipData and then notify the
 * app's own listeners.
 */
package com.garsadex.sandbox.business.clipboard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.IOnPrimaryClipChangedListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.garsadex.bugreport.easyapp.logger.Log;
import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.base.mirror.clip.IClipboard;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.common.Values;
import com.garsadex.sandbox.common.utils.SFIsolateUtils;
import com.garsadex.sandbox.config.ClipConfig;
import com.garsadex.sandbox.stub.clipboard.DefaultClipBoardStub;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DefaultClipBusinessV29 extends BaseBusiness {
    private static final String TAG = "DefaultClipBusiness";

    /**
     * Single shared instance; the stub passed on the first getInstance call is the one kept.
     */
    private static DefaultClipBusinessV29 sDefaultClipBusiness = null;

    /**
     * Boolean extra on a clip item's intent, marking a clip this class wrote to the system
     * clipboard in truncated form; isInterceptedClipData and isSecureClipDataLatest look for it.
     */
    private static final String KEY_IS_CLIPBORAD_INTERCEPT = "is_interceptedClipData";

    /**
     * Boolean extra marking a clip this class wrote out through markClipData;
     * isSecureClipDataLatest treats it as meaning the local clip is newer than what the system
     * clipboard shows.
     */
    private static final String KEY_IS_CLIPBORAD_SECURE_LATEST = "key_secure_latest";
    //判断安全剪切板交互，接收通知</>通知
    private static final String ACTION_SECURE_CLIPBOARD_CHANGED = "com.garsadex.action.ACTION_SECURE_CLIPBOARD_CHANGED";
    // Held only by apps signed like this one: the secure clipboard's broadcasts reach and come from them alone.
    private static final String PERMISSION_SECURE_CLIPBOARD = "com.garsadex.permission.SECURE_CLIPBOARD";

    /**
     * Ordered broadcast a starting instance sends to ask peers for the current secure clip.
     */
    private static final String ACTION_REQUEST_SECURE_CLIPBOARD_DATA = "com.garsadex.action.ACTION_REQUEST_SECURE_CLIPBOARD_DATA";

    /**
     * Appended to the requester's package name to form a reply action unique to that package.
     */
    private static final String ACTION_RESPOND_SECURE_CLIPBOARD_DATA_SUFFIX = ".action.ACTION_RESPOND_SECURE_CLIPBOARD_DATA";

    /**
     * Int extra carrying the sender's mLatest value.
     */
    private static final String EXTRA_LATEST = "extra_latest";

    private static final String EXTRA_CLIPDATA = "extra_clipdata";

    private static final String EXTRAL_PACKAGENAME = "extra_packagename";

    private static final String EXTRA_RESPOND_ACTION = "extra_respond_action";

    /**
     * Bits of ClipConfig.getMode(), tested with & so they combine: for example, mode 10 (2|8)
     * allows pasting from both clipboards but copying to neither.
     */
    private static final int FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD = 1;
    private static final int FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD = 2;
    private static final int FLAG_CAN_COPY_TO_SECURE_CLIPBOARD = 4;
    private static final int FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD = 8;


    /**
     * Indexes into mClipData and the values held by mLatest.
     */
    private static final int SYSTEM_CLIPBOARD = 0;
    private static final int SECURE_CLIPBOARD = 1;

    //私有的剪切板：用户空间的增，删，改，独立于系统和业务系统
    private ClipData[] mClipData = new ClipData[]{null, null}; // 0--系统剪切板 1--业务剪切板
    /**
     * Which clipboard changed most recently; set to SECURE_CLIPBOARD by secure broadcasts and to
     * SYSTEM_CLIPBOARD by system reads and changes.
     */
    private int mLatest = SYSTEM_CLIPBOARD;
    /**
     * The clip the app actually sees: returned by getPrimaryClip, described by
     * getPrimaryClipDescription and counted by the has* queries.
     */
    private ClipData mMyClipData = null;


    //真实的剪切板都是存储在mBaseService对象中
    private IInterface mBaseService;
    /**
     * Set by checkIClipboardVersion; selects the IClipboardC call forms that take a user id.
     */
    private boolean mUseAndroidQ_IClipboard;
    private String mCallingPackage;
    /**
     * Android user id derived from the app's uid in init.
     */
    private int mUserId;
    private Context mContext;
    private DefaultClipBoardStub mClipBoardStub;

    /**
     * Package that last wrote the secure clip; passed to isolation checks and relayed to later
     * requesters.
     */
    private String mLatestCopiedSecureApp;
    private ClipConfig mConfig;

    //处理其他版本的时候要用的变量
    private boolean mUseCompat_IClipboard;
    /**
     * Tracked apart from mUseCompat_IClipboard: reads use this flag, while writes and listener
     * registration use the other.
     */
    private boolean mUseCompat_getPrimaryClip;


    /**
     * The config must be loaded before init runs, because init reads mConfig.getMode().
     */
    private DefaultClipBusinessV29(DefaultClipBoardStub clipBoard) {
        mConfig = (ClipConfig) ConfigManager.getConfig("clipboard");
        mClipBoardStub = clipBoard;
        init();
    }

    /**
     * Creates the singleton lazily under a class lock; later calls return the same instance and
     * ignore their argument.
     */
    public static DefaultClipBusinessV29 getInstance(DefaultClipBoardStub clipBoard) {
        synchronized (DefaultClipBusiness.class) {
            if (sDefaultClipBusiness == null) {
                sDefaultClipBusiness = new DefaultClipBusinessV29(clipBoard);
            }
        }
        return sDefaultClipBusiness;
    }

    /**
     * False until a peer answers the startup request or a secure-change broadcast arrives; while
     * false, mSecureClipboardDataResponder answers no requests, since this instance's secure clip
     * is still unknown.
     */
    private boolean mSecureClipboardInited = false;
    /**
     * Takes a peer's reply to the startup request and adopts its secure clip, source package and
     * latest marker.
     */
    private final BroadcastReceiver mSecureClipboardInitReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Only the first reply counts; replies from further peers are ignored.
            if (mSecureClipboardInited) {
                return;
            }
            if (intent == null) {
                return;
            }
            mSecureClipboardInited = true;
            mClipData[SECURE_CLIPBOARD] = getClipDataFromIntent(intent);
            mLatestCopiedSecureApp = getPackageNameFromIntent(intent);
            // Falls back to the current value when the reply carries no latest extra.
            mLatest = intent.getIntExtra(EXTRA_LATEST, mLatest);

            SFLogN.info(TAG, "Clipboard Init Done,"
                    + "mLatest: " + mLatest
                    + ",mLatestCopiedSecureApp: " + mLatestCopiedSecureApp);

            // The secure clip becomes visible only if it was latest and pasting from it is
            // allowed; otherwise mMyClipData keeps whatever init put there.
            if (mLatest == DefaultClipBusinessV29.SECURE_CLIPBOARD &&
                    (mConfig.getMode() & FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD) != 0) {

                // When the source app must be isolated, handleIsolateEvent decides what the app
                // sees instead of the secure clip.
                if (SFIsolateUtils.needIsolateForEvent(
                        SFIsolateUtils.IsolateEvent.ISOLATE_EVENT_PASTEBOARD_IN, mLatestCopiedSecureApp)) {
                    handleIsolateEvent();
                } else {
                    mMyClipData = mClipData[SECURE_CLIPBOARD];
                }
            }
        }
    };

    /**
     * Answers other instances' startup requests with this instance's secure clip state.
     */
    private final BroadcastReceiver mSecureClipboardDataResponder = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (!mSecureClipboardInited) {
                return;
            }
            if (intent == null) {
                return;
            }

            // Aborting stops lower-priority receivers of the ordered broadcast from also getting
            // the request. An uninitialised instance returns above without aborting, so the
            // request moves on until some initialised instance takes it.
            abortBroadcast();
            String respondAction = intent.getStringExtra(EXTRA_RESPOND_ACTION);
            if (TextUtils.isEmpty(respondAction)) {
                return;
            }

            // The reply goes to the action the requester named and only reaches holders of the
            // permission.
            Intent responseIntent = new Intent(respondAction);
            putClipDataIntoIntent(responseIntent, mClipData[SECURE_CLIPBOARD]);
            putPackageNameIntoIntent(responseIntent, mLatestCopiedSecureApp);
            responseIntent.putExtra(EXTRA_LATEST, mLatest);
            mContext.sendBroadcast(responseIntent, PERMISSION_SECURE_CLIPBOARD);
        }
    };

    /**
     * On releases the helper reports as new enough, the clip travels in the intent's ClipData
     * field; otherwise it goes in a parcelable extra. getClipDataFromIntent mirrors this, so both
     * sides must agree.
     */
    @SuppressLint("NewApi")
    private static Intent putClipDataIntoIntent(Intent intent, ClipData clip) {
        if (BuildCompat.isAboveJellyBean4_1()) {
            intent.setClipData(clip);
        } else {
            intent.putExtra(EXTRA_CLIPDATA, clip);
        }
        return intent;
    }

    @SuppressLint("NewApi")
    private static ClipData getClipDataFromIntent(Intent intent) {
        ClipData clip = null;
        if (BuildCompat.isAboveJellyBean4_1()) {
            clip = intent.getClipData();
        } else {
            clip = intent.getParcelableExtra(EXTRA_CLIPDATA);
        }
        return clip;
    }

    /**
     * Returns null when the intent is null; otherwise returns the same intent.
     */
    private static Intent putPackageNameIntoIntent(Intent intent, String packageName) {
        if (intent == null) {
            SFLogN.warn(TAG, "putPackageNameIntoIntent failed, reason: intent is null");
            return null;
        }

        intent.putExtra(EXTRAL_PACKAGENAME, packageName);
        return intent;
    }


    private static String getPackageNameFromIntent(Intent intent) {
        if (intent == null) {
            SFLogN.warn(TAG, "getPackageNameFromIntent failed, reason: intent is null");
            return null;
        }

        return intent.getStringExtra(EXTRAL_PACKAGENAME);
    }

    /**
     * Builds a single-item plain-text copy holding only the first item's text, tagged with
     * KEY_IS_CLIPBORAD_SECURE_LATEST so a later read of the system clipboard can tell it came from
     * here. Further items and non-text content are dropped, and a clip with zero items yields an
     * item with null text.
     */
    private ClipData markClipData(ClipData clipData) {
        if (clipData == null) {
            SFLogN.warn(TAG, "interceptClipData clipdata is null");
            return null;
        }

        CharSequence text = getFirstItemText(clipData);

        Intent clipOperationIntent = new Intent();
        clipOperationIntent.putExtra(KEY_IS_CLIPBORAD_SECURE_LATEST, true);
        ClipData.Item clipItem = new ClipData.Item(text, clipOperationIntent, null);
        ClipData markedClipData = new ClipData(
                "text",
                new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                clipItem);
        return markedClipData;
    }

    private CharSequence getFirstItemText(ClipData clipData) {
        ClipData.Item firstItem = getFirstItem(clipData);
        if (firstItem != null) {
            return firstItem.getText();
        }
        return null;
    }

    /**
     * The caller must pass a non-null clip; a clip with zero items gives null.
     */
    private ClipData.Item getFirstItem(ClipData clipData) {
        if (clipData.getItemCount() > 0) {
            return clipData.getItemAt(0);
        }
        return null;
    }

    /**
     * Used when the secure clip came from an app the isolation rules block: the app sees the
     * system clip if pasting from it is allowed, or else a one-item clip holding the alert string.
     */
    private void handleIsolateEvent() {
        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            mMyClipData = getSystemClipData();
        } else {
            ClipData.Item clipItem = new ClipData.Item(Values.strings.ALERT_CANNOT_PASTE_FROM_SECURE_APP, null, null);
            mMyClipData = new ClipData(
                    "text",
                    new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                    clipItem);
        }
    }


    /**
     * Another instance copied. Its clip is always recorded and secure becomes latest, even when
     * pasting from it is not allowed; only with that flag are mMyClipData and the app's listeners
     * updated.
     */
    private final BroadcastReceiver mSecureClipboardChangedListener = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            SFLogN.info(TAG, "Secure Clipboard Changed");
            SFLogN.info(TAG, "Secure Clipboard Changed: " + GarsadexCore.getContext().getPackageName());
            mSecureClipboardInited = true;
            mClipData[SECURE_CLIPBOARD] = getClipDataFromIntent(intent);
            mLatest = SECURE_CLIPBOARD;
            mLatestCopiedSecureApp = getPackageNameFromIntent(intent);
            if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD) != 0) {

                if (SFIsolateUtils.needIsolateForEvent(
                        SFIsolateUtils.IsolateEvent.ISOLATE_EVENT_PASTEBOARD_IN, mLatestCopiedSecureApp)) {
                    SFLogN.info(TAG, "needIsolateForEvent, ture");
                    handleIsolateEvent();
                } else {
                    SFLogN.info(TAG, "needIsolateForEvent, false");
                    mMyClipData = mClipData[SECURE_CLIPBOARD];
                }
                notifyClipboardChanged();
            }
        }
    };

    /**
     * Built without a looper argument, so it runs on the looper of the thread that constructs the
     * singleton; system clipboard changes are handled there rather than on the binder thread that
     * reports them.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REPORT_PRIMARY_CLIP_CHANGED:
                    SFLogN.info(TAG, "System Clipboard Changed");
                    // The callback carries no data, so the clip is read back from the service.
                    mClipData[SYSTEM_CLIPBOARD] = getSystemClipData();
                    mLatest = SYSTEM_CLIPBOARD;
                    // With system pasting off, the system clip is recorded but the app's view and
                    // its listeners are left untouched.
                    if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
                        mMyClipData = mClipData[SYSTEM_CLIPBOARD];
                        notifyClipboardChanged();
                    }
                    break;
            }
        }
    };


    private static final int MSG_REPORT_PRIMARY_CLIP_CHANGED = 1;

    /**
     * Registered with the real clipboard service in startSystemClipboardMonitor; it only posts a
     * message to mHandler.
     */
    private final IOnPrimaryClipChangedListener.Stub mSystemClipboardChangedListener = new IOnPrimaryClipChangedListener.Stub() {
        @Override
        public void dispatchPrimaryClipChanged() throws RemoteException {
            mHandler.sendEmptyMessage(MSG_REPORT_PRIMARY_CLIP_CHANGED);
        }
    };

    /**
     * The app's own clipboard listeners, held here instead of by the real service; guarded by
     * synchronizing on the list.
     */
    private final List<IOnPrimaryClipChangedListener> mListeners = new ArrayList<IOnPrimaryClipChangedListener>();

    @Override
    public void initBusiness() {
        final DefaultClipBoardStub methodInvocationStub = mClipBoardStub;
        if (null != methodInvocationStub) {
            mClipBoardStub.addMethodProxy(new MethodProxy() {

                @Override
                public Object call(Object receiver, Method method, Object... args)
                        throws Throwable {
                    return defaultInvoke(receiver, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "hook_all";
                }
            });
        }
    }


    /**
     * Dispatches intercepted clipboard service calls by method name. setPrimaryClip and
     * addPrimaryClipChangedListener carry the package second, the read calls carry it first, and
     * it defaults to mCallingPackage. Methods not named here are forwarded by reflection to the
     * real receiver.
     */
    private Object defaultInvoke(Object receiver, Method method, Object... args) throws Throwable {
        String methodName = method.getName();
        String packageName = mCallingPackage;

        SFLogN.info(TAG, "defaultInvoke called");
        if (methodName.equals("setPrimaryClip")) {
            if (args.length >= 2) {
                packageName = (String) args[1];
            }
            setPrimaryClip((ClipData) args[0], packageName);
            return null;
        } else if (methodName.equals("getPrimaryClip")) {
            if (args != null && args.length >= 1) {
                packageName = (String) args[0];
            }
            return getPrimaryClip();
        } else if (methodName.equals("getPrimaryClipDescription")) {
            if (args != null && args.length >= 1) {
                packageName = (String) args[0];
            }
            return getPrimaryClipDescription();
        } else if (methodName.equals("hasPrimaryClip")) {
            if (args != null && args.length >= 1) {
                packageName = (String) args[0];
            }
            return hasPrimaryClip(packageName);
        } else if (methodName.equals("addPrimaryClipChangedListener")) {
            if (args.length >= 2) {
                packageName = (String) args[1];
            }
            addPrimaryClipChangedListener((IOnPrimaryClipChangedListener) args[0]);
            return null;
        } else if (methodName.equals("removePrimaryClipChangedListener")) {
            removePrimaryClipChangedListener((IOnPrimaryClipChangedListener) args[0]);
        } else if (methodName.equals("hasClipboardText")) {
            if (args != null && args.length >= 1) {
                packageName = (String) args[0];
            }
            return hasClipboardText(packageName);
        } else if (methodName.equals("UpdateClipboardDB")) {
            return null;
        } else if (methodName.equals("addData")) {
            return null;
        } else if (methodName.equals("getData")) {
            return Collections.EMPTY_LIST;
        }
        return method.invoke(receiver, args);
    }


    /**
     * On API 31 and above, when nothing is held locally yet, mMyClipData is seeded from the system
     * clip so a description can be returned; below 31 the result stays null.
     */
    private ClipDescription getPrimaryClipDescription() {
        if (mMyClipData == null && Build.VERSION.SDK_INT >= 31){
            mMyClipData = getSystemClipData();
        }
        ClipData clipData = this.mMyClipData;
        if (clipData != null) {
            ClipDescription clipDescription = clipData.getDescription();
            Log.info(TAG, "getPrimaryClipDescription " + clipDescription);
            return clipDescription;
        } else {
            return null;
        }
    }

    /**
     * Each side counts only when its paste flag is set, and the result is their OR. For example,
     * mode 8 with a one-item local clip returns true without asking the service; mode 0 always
     * returns false.
     */
    private boolean hasClipboardText(String packageName) {
        SFLogN.info(TAG, "hasClipboardText");
        boolean systemClipHasText = false;
        boolean sandboxClipHasText = false;

        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            systemClipHasText = IClipboard.IClipboardC.hasClipboardText.call(mBaseService, packageName, mUserId);
            SFLogN.info(TAG, "hasClipboardText SYSTEM_CLIPBOARD:" + systemClipHasText);
        }

        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD) != 0) {
            sandboxClipHasText =
                    mMyClipData != null && mMyClipData.getItemCount() > 0;
            SFLogN.info(TAG, "hasClipboardText SECURE_CLIPBOARD:" + sandboxClipHasText);
            return systemClipHasText || sandboxClipHasText;
        }

        return systemClipHasText || sandboxClipHasText;
    }


    /**
     * The local clip is replaced and listeners are notified first, so the app sees its own copy
     * whatever the system side accepts. Then one of three outbound paths runs, chosen by the copy
     * flag and the truncation limit, followed by an optional secure broadcast.
     */
    public void setPrimaryClip(ClipData clipData, String packageName) {
        SFLogN.debug(TAG, "setPrimaryClip");
        mMyClipData = clipData;
        notifyClipboardChanged();

        if ((mConfig.getMode() & FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD) != 0) {
            SFLogN.info(TAG, "setPrimaryClip FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD:");
            // The full text goes out, flattened and marked, so getPrimaryClip will not re-import
            // it over the richer local clip.
            ClipData markedClipData = markClipData(clipData);
            try {

                if (mUseAndroidQ_IClipboard) {
                    IClipboard.IClipboardC.setPrimaryClip.call(mBaseService, markedClipData, packageName, mUserId);
                } else if (mUseCompat_IClipboard) {
                    IClipboard.IClipboardB.setPrimaryClip.call(mBaseService, markedClipData);
                } else {
                    IClipboard.IClipboardA.setPrimaryClip.call(mBaseService, markedClipData, packageName);
                }
            } catch (Exception e) {
                SFLogN.error(TAG, "setPrimaryClip Failed", e);
            }

        } else if (mConfig.getAllowCopyCharLength() > 0) {
            // Copying out is not allowed but a limit is set, so the system clipboard gets at most
            // that many characters of the first item, marked as intercepted.
            SFLogN.info(TAG, "setPrimaryClip mPermittedCopyLen:" + mConfig.getAllowCopyCharLength());
            ClipData interceptClipData = interceptClipData(clipData);
            try {
                if (mUseAndroidQ_IClipboard) {

                    IClipboard.IClipboardC.setPrimaryClip.call(
                            mBaseService,
                            interceptClipData, packageName,
                            mUserId);

                } else if (mUseCompat_IClipboard) {
                    IClipboard.IClipboardB.setPrimaryClip.call(mBaseService, interceptClipData);
                } else {
                    IClipboard.IClipboardA.setPrimaryClip.call(mBaseService, interceptClipData, packageName);
                }
            } catch (Exception e) {
                SFLogN.error(TAG, "setPrimaryClip Failed", e);
            }

        } else {
            // Neither is allowed: the current system clip is written back as a marked copy of
            // itself. The system clipboard then never shows the app's copy, and the marker makes
            // getPrimaryClip keep returning the local clip.
            ClipData latestClipData = getSystemClipData();
            if (latestClipData != null) {
                ClipData markedClipData = markClipData(latestClipData);
                if (mUseAndroidQ_IClipboard) {
                    IClipboard.IClipboardC.setPrimaryClip.call(mBaseService, markedClipData, packageName, mUserId);
                } else if (mUseCompat_IClipboard) {
                    IClipboard.IClipboardB.setPrimaryClip.call(mBaseService, markedClipData);
                } else {
                    IClipboard.IClipboardA.setPrimaryClip.call(mBaseService, markedClipData, packageName);
                }
            }
        }

        // Peers receive the new clip with this app's package as its source; their change receivers
        // then make secure the latest.
        if ((mConfig.getMode() & FLAG_CAN_COPY_TO_SECURE_CLIPBOARD) != 0) {

            Intent secureClipboardChangedIntent = new Intent(ACTION_SECURE_CLIPBOARD_CHANGED);
            putClipDataIntoIntent(secureClipboardChangedIntent, mMyClipData);
            putPackageNameIntoIntent(secureClipboardChangedIntent, mContext.getPackageName());
            mContext.sendBroadcast(secureClipboardChangedIntent, PERMISSION_SECURE_CLIPBOARD);
            SFLogN.info(TAG, "setPrimaryClip sendBroadcast:" + mMyClipData);
        }

    }

    /**
     * Example: with a limit of 10, first-item text of 25 characters keeps its first 10 characters;
     * text at or under the limit, or null text, passes unchanged. The result is always one
     * plain-text item carrying the intercept marker.
     */
    private ClipData interceptClipData(ClipData clipData) {


        if (clipData == null) {
            SFLogN.warn(TAG, "interceptClipData clipdata is null");
            return null;
        }

        CharSequence text = getFirstItemText(clipData);

        synchronized (this) {
            if (mConfig.getAllowCopyCharLength() > 0 &&
                    text != null &&
                    text.length() > mConfig.getAllowCopyCharLength()) {
                text = text.subSequence(0, mConfig.getAllowCopyCharLength());
            }
        }

        Intent clipOperationIntent = new Intent();
        clipOperationIntent.putExtra(KEY_IS_CLIPBORAD_INTERCEPT, true);
        ClipData.Item clipItem = new ClipData.Item(text, clipOperationIntent, null);
        ClipData interceptedClipData = new ClipData(
                "text",
                new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                clipItem);
        return interceptedClipData;
    }


    /**
     * When system pasting is allowed, the system clip is re-read and adopted unless
     * isSecureClipDataLatest says the local clip should stay. Without that flag, the local clip is
     * returned as it is.
     */
    public ClipData getPrimaryClip() {
        SFLogN.debug(TAG, "getPrimaryClip");
        SFLogN.debug(TAG, "getPrimaryClip");
        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            ClipData systemClipData = getSystemClipData();
            SFLogN.info(TAG, "getPrimaryClip data" + systemClipData);
            if (!isSecureClipDataLatest(systemClipData)) {
                updateClipData(systemClipData);
                SFLogN.info(TAG, "getPrimaryClip 2:" + markClipData(systemClipData));
            } else {
                SFLogN.info(TAG, "getPrimaryClip SYSTEM_CLIPBOARD system:" + systemClipData);
                SFLogN.info(TAG, "getPrimaryClip SYSTEM_CLIPBOARD secure:" + mClipData[SECURE_CLIPBOARD]);
            }

        }
        return mMyClipData;
    }

    /**
     * Decides whether the system clip yields to the local one. It returns false when no secure
     * clip is recorded and true when the system clip is missing or has no first item; otherwise it
     * returns true only if the first item's intent has either marker. A plain copy from another
     * app has no intent, so it returns false and that copy is adopted.
     */
    private boolean isSecureClipDataLatest(ClipData systemClipData) {
        if (mClipData[SECURE_CLIPBOARD] == null) {
            return false;
        }

        if (systemClipData == null ||
                systemClipData.getItemCount() < 1 ||
                systemClipData.getItemAt(0) == null) {
            SFLogN.warn(TAG, "isMarkedSysClipData clipdata is null");
            return true;
        }

        Intent clipOperationIntent = systemClipData.getItemAt(0).getIntent();
        if (clipOperationIntent == null) {
            return false;
        }

        boolean isExisted = clipOperationIntent.getBooleanExtra(KEY_IS_CLIPBORAD_SECURE_LATEST, false);
        isExisted = (isExisted || clipOperationIntent.getBooleanExtra(KEY_IS_CLIPBORAD_INTERCEPT, false));
        return isExisted;
    }

    /**
     * Null and intercept-marked clips leave the state unchanged; any other clip becomes both the
     * system entry and the visible clip.
     */
    private void updateClipData(ClipData clipData) {
        if (clipData == null) {
            SFLogN.info(TAG, "handleMessage clipData is null: ");
            return;
        }

        if (isInterceptedClipData(clipData)) {
            SFLogN.info(TAG, "handleMessage isInterceptedClipData:true " + clipData);
            return;
        }

        mClipData[SYSTEM_CLIPBOARD] = clipData;
        mLatest = SYSTEM_CLIPBOARD;
        mMyClipData = mClipData[SYSTEM_CLIPBOARD];
        SFLogN.info(TAG, "updateClipData success " + clipData);
    }

    /**
     * Checks only the truncation marker on the first item; a clip marked by markClipData gives
     * false.
     */
    private boolean isInterceptedClipData(ClipData clipData) {
        if (clipData == null) {
            SFLogN.warn(TAG, "isInterceptedClipData clipdata is null");
            return false;
        }

        if (clipData.getItemCount() < 1) {
            return false;
        }

        ClipData.Item clipItem = clipData.getItemAt(0);
        if (clipItem == null) {
            return false;
        }

        Intent clipOperationIntent = clipItem.getIntent();
        if (clipOperationIntent == null) {
            return false;
        }

        return clipOperationIntent.getBooleanExtra(KEY_IS_CLIPBORAD_INTERCEPT, false);
    }

    /**
     * Same rules as hasClipboardText: each side counts only when its paste flag is set, and the
     * answer is their OR.
     */
    public boolean hasPrimaryClip(String packageName) {
        SFLogN.info(TAG, "hasPrimaryClip");
        boolean systemClipHasText = false;
        boolean sandboxClipHasText = false;

        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            systemClipHasText = IClipboard.IClipboardC.hasPrimaryClip.call(mBaseService, packageName, mUserId);
            SFLogN.info(TAG, "hasPrimaryClip SYSTEM_CLIPBOARD:" + systemClipHasText);
        }
        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD) != 0) {
            sandboxClipHasText = mMyClipData != null && mMyClipData.getItemCount() > 0;
            SFLogN.info(TAG, "hasPrimaryClip SECURE_CLIPBOARD:" + sandboxClipHasText);
            return systemClipHasText || sandboxClipHasText;
        }

        return systemClipHasText || sandboxClipHasText;
    }


    private void removePrimaryClipChangedListener(IOnPrimaryClipChangedListener listener) {
        SFLogN.debug(TAG, "removePrimaryClipChangedListener");
        synchronized (mListeners) {
            this.mListeners.remove(listener);
        }
    }

    private void addPrimaryClipChangedListener(IOnPrimaryClipChangedListener listener) {
        SFLogN.debug(TAG, "addPrimaryClipChangedListener");
        synchronized (mListeners) {
            this.mListeners.add(listener);
        }
    }

    /**
     * Takes a snapshot under the lock and calls listeners outside it, so a slow listener cannot
     * block add or remove. A RemoteException from one listener is logged and the rest still run.
     */
    private void notifyClipboardChanged() {
        Object[] listenersArray = null;
        synchronized (mListeners) {
            if (mListeners.size() <= 0) {
                return;
            }
            listenersArray = mListeners.toArray();
        }
        for (int i = 0; i < listenersArray.length; i++) {
            try {
                ((IOnPrimaryClipChangedListener) listenersArray[i])
                        .dispatchPrimaryClipChanged();
            } catch (RemoteException e) {

                SFLogN.error(TAG, "", e);
            }
        }
    }

    /**
     * Order matters here: the version check comes before the first system read, seeding comes
     * before the secure request so a peer's reply can override it, and the request is sent before
     * this instance's responder is registered.
     */
    private void init() {
        mContext = SandboxManager.getContext();
        mCallingPackage = mContext.getPackageName();
        mBaseService = SandboxManager.getBaseClipBoardManager();
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        // Android gives each user a block of 100000 uids, so uid 1010123, for example, gives user
        // 10.
        mUserId = appInfo.uid / 100000;

        checkIClipboardVersion();

        mClipData[SYSTEM_CLIPBOARD] = getSystemClipData();
        mLatest = SYSTEM_CLIPBOARD;
        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            mMyClipData = mClipData[SYSTEM_CLIPBOARD];
        }

        startRequestLatestClipboardData();

        // Each instance draws a priority in 0..999, so which initialised peer first receives an
        // ordered request varies between instances.
        Random generator = new Random(System.currentTimeMillis());

        IntentFilter responderFilter = new IntentFilter(ACTION_REQUEST_SECURE_CLIPBOARD_DATA);
        responderFilter.setPriority(generator.nextInt(1000));
        mContext.registerReceiver(mSecureClipboardDataResponder, responderFilter, PERMISSION_SECURE_CLIPBOARD, null);

        IntentFilter listenerFilter = new IntentFilter(ACTION_SECURE_CLIPBOARD_CHANGED);
        mContext.registerReceiver(mSecureClipboardChangedListener, listenerFilter, PERMISSION_SECURE_CLIPBOARD, null);
        startSystemClipboardMonitor();
    }

    /**
     * Probes IClipboardC first and stops if it is present. Otherwise it probes IClipboardB's
     * getPrimaryClip and hasPrimaryClip separately, and the IClipboardA forms serve when neither
     * is found. A probe that throws counts as absent.
     */
    private void checkIClipboardVersion() {
        try {
            mUseAndroidQ_IClipboard = IClipboard.IClipboardC.hasPrimaryClip.isExist();
            if (mUseAndroidQ_IClipboard) {
                return;
            }
        } catch (Exception e) {
            mUseAndroidQ_IClipboard = false;
        }

        try {
            mUseCompat_getPrimaryClip = IClipboard.IClipboardB.getPrimaryClip.isExist();
        } catch (Exception e) {
            mUseCompat_getPrimaryClip = false;
        }
        try {
            mUseCompat_IClipboard = IClipboard.IClipboardB.hasPrimaryClip.isExist();
        } catch (Exception e) {
            mUseCompat_IClipboard = false;
        }
    }

    /**
     * The reply receiver is registered before the request is sent, so an early reply still
     * arrives. The flag is reset so this instance's own responder ignores requests until then.
     */
    private void startRequestLatestClipboardData() {
        String respondAction = mContext.getPackageName() + ACTION_RESPOND_SECURE_CLIPBOARD_DATA_SUFFIX;
        IntentFilter respondFilter = new IntentFilter(respondAction);
        mContext.registerReceiver(mSecureClipboardInitReceiver, respondFilter, PERMISSION_SECURE_CLIPBOARD, null);
        mSecureClipboardInited = false;

        Intent requestIntent = new Intent(ACTION_REQUEST_SECURE_CLIPBOARD_DATA);
        requestIntent.putExtra(EXTRA_RESPOND_ACTION, respondAction);
        mContext.sendOrderedBroadcast(requestIntent, PERMISSION_SECURE_CLIPBOARD);
    }

    /**
     * A failure is only logged; then no system change is reported, and the local view refreshes
     * only through getPrimaryClip.
     */
    private void startSystemClipboardMonitor() {
        try {
            if (mUseAndroidQ_IClipboard) {
                IClipboard.IClipboardC.addPrimaryClipChangedListener.call(
                        mBaseService,
                        mSystemClipboardChangedListener,
                        mCallingPackage, mUserId);
            } else if (mUseCompat_IClipboard) {
                IClipboard.IClipboardB.addPrimaryClipChangedListener.call(mBaseService, mSystemClipboardChangedListener);
            } else {
                IClipboard.IClipboardA.addPrimaryClipChangedListener.call(
                        mBaseService,
                        mSystemClipboardChangedListener,
                        mCallingPackage);
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "startSystemClipboardMonitor failed ", e);
        }
    }

    /**
     * Reads through the detected variant; any exception yields null, which callers treat like an
     * empty clipboard.
     */
    private ClipData getSystemClipData() {
        try {
            if (mUseAndroidQ_IClipboard) {
                return IClipboard.IClipboardC.getPrimaryClip.call(mBaseService, mCallingPackage, mUserId);
            }
            if (mUseCompat_getPrimaryClip) {
                return IClipboard.IClipboardB.getPrimaryClip.call(mBaseService);
            }

            return IClipboard.IClipboardA.getPrimaryClip.call(mBaseService, mCallingPackage);
        } catch (Exception e) {
            SFLogN.error(TAG, "Get SystemClipboard Data Failed", e);
        }

        return null;
    }

    /**
     * Returns what this mode lets leave the sandbox: the clip unchanged when copying out is
     * allowed, a truncated marked copy when only a limit is set, and null otherwise.
     */
    public ClipData getClipdataNotSecure(ClipData clipData) {
        if ((mConfig.getMode() & FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD) != 0) {
            return clipData;
        } else if (mConfig.getAllowCopyCharLength() > 0) {
            return interceptClipData(clipData);
        }
        return null;
    }
}
