/*
 * Intercepts the sandboxed app's clipboard binder calls and answers them from an in-process clip,
 * mMyClipData, instead of the real clipboard service. The clip is fed from two sources: the system
 * clipboard, watched through a binder change listener, and a secure clipboard shared between
 * instances by permission-guarded broadcasts. The config mode's paste flags decide whether each
 * source may replace the visible clip. On a copy, the mode's copy flags decide whether the clip
 * reaches the system clipboard in full, truncated or not at all, and whether it is broadcast to
 * secure peers. At startup an ordered broadcast asks a running peer for the current secure clip.
 * The singleton is built by getInstance, and initBusiness then installs the call proxy.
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
import android.os.Handler;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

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

/**
 * Process-wide singleton whose fields are written by broadcast receivers, the Handler and the
 * proxied calls, and read by the proxied calls.
 */
public class DefaultClipBusiness extends BaseBusiness {
    private static final String TAG = "DefaultClipBusiness";
    /**
     * Sent as an ordered broadcast at startup; any running instance that already holds secure data
     * may answer it.
     */
    private static final String ACTION_REQUEST_SECURE_CLIPBOARD_DATA = "com.garsadex.action.ACTION_REQUEST_SECURE_CLIPBOARD_DATA";
    /**
     * Appended to the requester's package name to form a per-package reply action, so the answer
     * reaches only the instance that asked.
     */
    private static final String ACTION_RESPOND_SECURE_CLIPBOARD_DATA_SUFFIX = ".action.ACTION_RESPOND_SECURE_CLIPBOARD_DATA";
    /**
     * Broadcast by setPrimaryClip when copying to the secure clipboard is allowed; every listening
     * instance replaces its secure slot.
     */
    private static final String ACTION_SECURE_CLIPBOARD_CHANGED = "com.garsadex.action.ACTION_SECURE_CLIPBOARD_CHANGED";
    // Held only by apps signed like this one: the secure clipboard's broadcasts reach and come from them alone.
    private static final String PERMISSION_SECURE_CLIPBOARD = "com.garsadex.permission.SECURE_CLIPBOARD";
    /**
     * Carries the requester's reply action inside the request broadcast.
     */
    private static final String EXTRA_RESPOND_ACTION = "extra_respond_action";
    /**
     * Carries the requester-side value of mLatest (SYSTEM_CLIPBOARD or SECURE_CLIPBOARD) in
     * replies.
     */
    private static final String EXTRA_LATEST = "extra_latest";
    /**
     * Used for the clip only where BuildCompat reports a platform below the Intent.setClipData
     * path.
     */
    private static final String EXTRA_CLIPDATA = "extra_clipdata";
    /**
     * Package that wrote the secure clip, later passed to the isolation check.
     */
    private static final String EXTRAL_PACKAGENAME = "extra_packagename";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static DefaultClipBusiness sDefaultClipBusiness;

    /**
     * Boolean extra on the first item's intent of a truncated clip, so the system-clipboard change
     * it triggers can be recognized and skipped.
     */
    private static final String KEY_IS_CLIPBORAD_INTERCEPT = "is_interceptedClipData";

    /**
     * 0: system clipboard
     * 1: secure clipboard
     */
    private ClipData[] mClipData = {null, null};
    private static final int SYSTEM_CLIPBOARD = 0;
    private static final int SECURE_CLIPBOARD = 1;
    /**
     * Which clipboard was written last.
     */
    private int mLatest = 0;

    /**
     * The clip the sandboxed app sees; getPrimaryClip, the description and the has-checks read it,
     * and null means an empty clipboard.
     */
    private ClipData mMyClipData = null;

    private static final int MSG_REPORT_PRIMARY_CLIP_CHANGED = 1;

    /**
     * Guarded by its own monitor because binder threads add and remove entries while
     * notifyClipboardChanged copies it.
     */
    private final List<IOnPrimaryClipChangedListener> mListeners = new ArrayList<>();

    private DefaultClipBoardStub mClipBoardStub;
    private Context mContext;
    /**
     * Real clipboard service; every system clipboard read, write and listener registration goes
     * through it.
     */
    private IInterface mBaseService;
    private String mCallingPackage;
    /**
     * Derived from the app uid in init and passed only to the C variant calls.
     */
    private int mUserId;

    /**
     * IClipboard.C methods take an extra param (`userId`) compared with IClipboard.A/B.
     */
    private boolean mUseAndroidQ_IClipboard;

    /**
     * IClipboard.B.getPrimaryClip takes no package name, unlike IClipboard.A.getPrimaryClip.
     */
    private boolean mUseCompat_getPrimaryClip;

    /**
     * Use the IClipboard.B variants of setPrimaryClip and addPrimaryClipChangedListener.
     */
    private boolean mUseCompat_IClipboard;


    /**
     * All four flag bits set (1|2|4|8 = 15), so every copy and paste direction is open.
     */
    public static final int DISABLE_CLIPBOARD_ISOLATE = 0x0F;
    /**
     * Bit flags tested against mConfig.getMode(); each direction is allowed only when its bit is
     * set.
     */
    public static final int FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD = 0x01;
    public static final int FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD = 0x02;
    public static final int FLAG_CAN_COPY_TO_SECURE_CLIPBOARD = 0x04;
    public static final int FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD = 0x08;

    /**
     * Set by the first reply or any change broadcast; the responder answers requests only after
     * that, so a fresh instance with no secure data stays silent.
     */
    private boolean mSecureClipboardInited = false;
    /**
     * Package named in the latest secure broadcast or reply; it decides whether the isolation
     * check blocks pasting in.
     */
    private String mLatestCopiedSecureApp;

    /**
     * Accepts only the first reply to this instance's startup request; later replies are ignored
     * because the flag is already set.
     */
    private final BroadcastReceiver mSecureClipboardInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!mSecureClipboardInited) {
                if (intent != null) {
                    mSecureClipboardInited = true;
                    mClipData[SECURE_CLIPBOARD] = getClipDataFromIntent(intent);
                    mLatestCopiedSecureApp = getPackageNameFromIntent(intent);
                    // Keeps the local value when the reply carries no EXTRA_LATEST.
                    mLatest = intent.getIntExtra(EXTRA_LATEST, mLatest);

                    SFLogN.info(TAG, "Clipboard Init Done,mLatest: " + mLatest + ",mLatestCopiedSecureApp: " + mLatestCopiedSecureApp);
                    // The secure clip becomes visible only if the secure clipboard was written
                    // last; otherwise the system clip chosen in init stays.
                    if (mLatest == SECURE_CLIPBOARD) {
                        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD) != 0) {
                            // When isolation applies to pasting in from that package,
                            // handleIsolateEvent chooses a substitute instead of the secure clip.
                            if (SFIsolateUtils.needIsolateForEvent(SFIsolateUtils.IsolateEvent.ISOLATE_EVENT_PASTEBOARD_IN, mLatestCopiedSecureApp)) {
                                handleIsolateEvent();
                            } else {
                                mMyClipData = mClipData[SECURE_CLIPBOARD];
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Answers other instances' startup requests with this instance's secure slot.
     */
    private final BroadcastReceiver mSecureClipboardDataResponder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mSecureClipboardInited && intent != null) {
                // Stops the ordered request here, so only the highest-priority registered instance
                // sends a reply.
                abortBroadcast();
                String action = intent.getStringExtra(EXTRA_RESPOND_ACTION);
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // Replies on the requester's per-package action, restricted to holders of the
                // permission.
                Intent sendIntent = new Intent(action);
                putClipDataIntoIntent(sendIntent, mClipData[SECURE_CLIPBOARD]);
                putPackageNameIntoIntent(sendIntent, mLatestCopiedSecureApp);
                sendIntent.putExtra(EXTRA_LATEST, mLatest);
                mContext.sendBroadcast(sendIntent, PERMISSION_SECURE_CLIPBOARD);
            }
        }
    };

    /**
     * Runs for every secure copy. Setting the init flag here also lets this instance answer later
     * requests even if it never got a startup reply.
     */
    private final BroadcastReceiver mSecureClipboardChangedListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SFLogN.info(TAG, "Secure Clipboard Changed");
            String currentPkgName = GarsadexCore.getContext().getPackageName();
            SFLogN.info(TAG, "Secure Clipboard Changed: " + currentPkgName);
            mSecureClipboardInited = true;
            mClipData[SECURE_CLIPBOARD] = getClipDataFromIntent(intent);
            mLatest = SECURE_CLIPBOARD;
            mLatestCopiedSecureApp = getPackageNameFromIntent(intent);
            // Without the paste-from-secure bit, the slot is updated silently; mMyClipData and the
            // listeners stay untouched.
            if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SECURE_CLIPBOARD) != 0) {
                if (SFIsolateUtils.needIsolateForEvent(SFIsolateUtils.IsolateEvent.ISOLATE_EVENT_PASTEBOARD_IN, mLatestCopiedSecureApp)) {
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

    private ClipConfig mConfig;

    /**
     * The config must be loaded before init, which reads its mode.
     */
    private DefaultClipBusiness(DefaultClipBoardStub stub) {
        mClipBoardStub = stub;
        mConfig = (ClipConfig) ConfigManager.getConfig("clipboard");
        init();
    }


    /**
     * The stub argument is used only by the first call; later calls return the existing instance
     * and ignore it.
     */
    public static DefaultClipBusiness getInstance(DefaultClipBoardStub base) {
        synchronized (DefaultClipBusiness.class) {
            if (sDefaultClipBusiness == null) {
                sDefaultClipBusiness = new DefaultClipBusiness(base);
            }
        }
        return sDefaultClipBusiness;
    }

    /**
     * checkIClipboardVersion must run before getSystemClipData and startSystemClipboardMonitor,
     * because both branch on the flags it sets.
     */
    private void init() {
        mContext = SandboxManager.getContext();
        mCallingPackage = mContext.getPackageName();
        mBaseService = SandboxManager.getBaseClipBoardManager();

        // Android gives each user a uid range of 100000, so uid 1010123 gives user 10.
        mUserId = mContext.getApplicationInfo().uid / 100000;

        checkIClipboardVersion();

        // Seeds the system slot. mMyClipData takes it only when pasting from the system is
        // allowed; otherwise it stays null until a secure clip arrives.
        mClipData[SYSTEM_CLIPBOARD] = getSystemClipData();
        mLatest = SYSTEM_CLIPBOARD;

        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            mMyClipData = mClipData[SYSTEM_CLIPBOARD];
        }

        // Resets the init flag before this instance's own responder is registered, so the
        // responder stays silent on the startup request.
        startRequestLatestClipboardData();

        // Random priority in 0 to 999 orders the instances for the ordered request; the highest
        // one answers and aborts the rest.
        Random random = new Random(System.currentTimeMillis());
        IntentFilter requestFilter = new IntentFilter(ACTION_REQUEST_SECURE_CLIPBOARD_DATA);
        requestFilter.setPriority(random.nextInt(1000));

        mContext.registerReceiver(mSecureClipboardDataResponder, requestFilter, PERMISSION_SECURE_CLIPBOARD, null);

        IntentFilter changedFilter = new IntentFilter(ACTION_SECURE_CLIPBOARD_CHANGED);
        mContext.registerReceiver(mSecureClipboardChangedListener, changedFilter, PERMISSION_SECURE_CLIPBOARD, null);

        // The system listener is registered last, once all fields it may touch are set.
        startSystemClipboardMonitor();
    }

    /**
     * Installs one proxy, named hook_all, that sends every intercepted clipboard call to
     * defaultInvoke; the config decides whether it is active.
     */
    @Override
    public void initBusiness() {
        if (mClipBoardStub != null) {
            mClipBoardStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object who, Method method, Object... args) throws Throwable {
                    return defaultInvoke(who, method, args);
                }

                @Override
                public String getMethodName() {
                    return "hook_all";
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }
            });
        }
    }

    /**
     * Dispatches on method name. setPrimaryClip and addPrimaryClipChangedListener carry the
     * package second, while the getters carry it first. The history-style calls are answered
     * locally with null or an empty list, and any other name is invoked reflectively with the
     * original arguments.
     */
    private Object defaultInvoke(Object proxy, Method method, Object... args) throws Throwable {
        // Falls back to the own package name when the call carries none
        String pkgName = mCallingPackage;
        SFLogN.info(TAG, "defaultInvoke called");
        if (method.getName().equals("setPrimaryClip")) {
            if (args.length >= 2) {
                pkgName = (String) args[1];
            }
            setPrimaryClip((ClipData) args[0], pkgName);
            return null;
        } else if (method.getName().equals("getPrimaryClip")) {
            if (args != null && args.length >= 1) {
                pkgName = (String) args[0];
            }
            return getPrimaryClip(pkgName);
        } else if (method.getName().equals("getPrimaryClipDescription")) {
            if (args != null && args.length >= 1) {
                pkgName = (String) args[0];
            }
            return getPrimaryClipDescription(pkgName);
        } else if (method.getName().equals("hasPrimaryClip")) {
            if (args != null && args.length >= 1) {
                pkgName = (String) args[0];
            }
            return hasPrimaryClip(pkgName);
        } else if (method.getName().equals("addPrimaryClipChangedListener")) {
            if (args.length >= 2) {
                pkgName = (String) args[1];
            }
            addPrimaryClipChangedListener((IOnPrimaryClipChangedListener) args[0], pkgName);
            return null;
        } else if (method.getName().equals("removePrimaryClipChangedListener")) {
            removePrimaryClipChangedListener((IOnPrimaryClipChangedListener) args[0]);
        } else if (method.getName().equals("hasClipboardText")) {
            if (args != null && args.length >= 1) {
                pkgName = (String) args[0];
            }
            return hasClipboardText(pkgName);
        } else if (method.getName().equals("UpdateClipboardDB")) {
            return null;
        } else if (method.getName().equals("addData")) {
            return null;
        } else if (method.getName().equals("getData")) {
            return Collections.emptyList();
        }
        return method.invoke(proxy, args);
    }

    /**
     * Probes the C variant first; if it exists, break skips the B probes and leaves both B flags
     * false. Otherwise the two B probes run independently, and any flag left false falls back to
     * the A variant. A probe that throws leaves its flag false.
     */
    private void checkIClipboardVersion() {
        try {
            do {
                try {
                    if ((mUseAndroidQ_IClipboard = IClipboard.IClipboardC.hasPrimaryClip.isExist())) {
                        break;
                    }
                } catch (Exception e) {
                    // do nothing
                }

                try {
                    mUseCompat_getPrimaryClip = IClipboard.IClipboardB.getPrimaryClip.isExist();
                } catch (Exception e) {
                    // do nothing
                }

                try {
                    mUseCompat_IClipboard = IClipboard.IClipboardB.hasPrimaryClip.isExist();
                } catch (Exception e) {
                    // do nothing
                }

            } while (false);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The list keeps duplicates, so a listener added twice is notified twice until it is removed
     * twice.
     */
    private void addPrimaryClipChangedListener(IOnPrimaryClipChangedListener listener, String callingPackageName) throws RemoteException {
        SFLogN.debug(TAG, "addPrimaryClipChangedListener");
        synchronized (mListeners) {
            mListeners.add(listener);
        }
    }

    private void removePrimaryClipChangedListener(IOnPrimaryClipChangedListener listener) throws RemoteException {
        SFLogN.debug(TAG, "removePrimaryClipChangedListener");
        synchronized (mListeners) {
            // List.remove drops only the first matching entry.
            mListeners.remove(listener);
        }
    }

    /**
     * Uses the same variant order as the reads. If registration fails it is only logged, and later
     * system clipboard changes are never seen.
     */
    private void startSystemClipboardMonitor() {
        try {
            if (mUseAndroidQ_IClipboard) {
                IClipboard.IClipboardC.addPrimaryClipChangedListener.
                        call(mBaseService, mSystemClipboardChangedListener, mCallingPackage, mUserId);
            } else if (mUseCompat_IClipboard) {
                IClipboard.IClipboardB.addPrimaryClipChangedListener.
                        call(mBaseService, mSystemClipboardChangedListener);
            } else {
                IClipboard.IClipboardA.addPrimaryClipChangedListener.
                        call(mBaseService, mSystemClipboardChangedListener, mCallingPackage);
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "startSystemClipboardMonitor failed ", e);
        }
    }

    /**
     * Returns null for a null intent or a missing extra; either ends up as mLatestCopiedSecureApp.
     */
    private static String getPackageNameFromIntent(Intent intent) {
        if (intent == null) {
            SFLogN.warn(TAG, "getPackageNameFromIntent failed, reason: intent is null");
            return null;
        }
        return intent.getStringExtra(EXTRAL_PACKAGENAME);
    }

    /**
     * Any failure yields null, which the callers treat as an empty system clipboard.
     */
    private ClipData getSystemClipData() {
        try {
            if (mUseAndroidQ_IClipboard) {
                return IClipboard.IClipboardC.getPrimaryClip.
                        call(mBaseService, mCallingPackage, mUserId);
            } else if (mUseCompat_getPrimaryClip) {
                return IClipboard.IClipboardB.getPrimaryClip.
                        call(mBaseService);
            } else {
                return IClipboard.IClipboardA.getPrimaryClip.
                        call(mBaseService, mCallingPackage);
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "Get SystemClipboard Data Failed", e);
        }
        return null;
    }

    /**
     * Must match putClipDataIntoIntent, since both sides pick the same carrier through
     * BuildCompat.
     */
    private static ClipData getClipDataFromIntent(Intent intent) {
        if (BuildCompat.isAboveJellyBean4_1()) {
            return getClipDataFromIntentAboveJellyBean(intent);
        } else {
            return getClipDataFromIntentAboveIceScream(intent);
        }
    }

    @SuppressLint("NewApi")
    private static ClipData getClipDataFromIntentAboveJellyBean(Intent intent) {
        return intent.getClipData();
    }

    private static ClipData getClipDataFromIntentAboveIceScream(Intent intent) {
        return (ClipData) intent.getParcelableExtra(EXTRA_CLIPDATA);
    }

    /**
     * Snapshots the listeners under the lock, then dispatches outside it, so a listener that adds
     * or removes during the callback cannot deadlock. A RemoteException from one listener is
     * logged and the rest are still notified.
     */
    private void notifyClipboardChanged() {
        Object[] listeners;
        synchronized (mListeners) {
            if (mListeners.size() <= 0) {
                return;
            }
            listeners = mListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++) {
            try {
                ((IOnPrimaryClipChangedListener) listeners[i]).dispatchPrimaryClipChanged();
            } catch (RemoteException e) {
                SFLogN.error(TAG, "", e);
            }
        }

    }

    /**
     * Ignores the package name and returns the local clip, never a fresh read from the service.
     */
    public ClipData getPrimaryClip(String pkgName) throws RemoteException {
        SFLogN.debug(TAG, "getPrimaryClip");
        return mMyClipData;
    }

    /**
     * The local clip and its listeners are updated first, then the system clipboard, then the
     * secure peers. Example: with mode 0x04 and a limit of 10, copying "Hello, world!" keeps the
     * full text locally, writes "Hello, wor" with the marker to the system clipboard, and
     * broadcasts the full clip to peers. With a limit of 0 and no copy-to-system bit, the system
     * clipboard is not written at all.
     */
    public void setPrimaryClip(ClipData clip, String packageName) throws RemoteException {
        SFLogN.debug(TAG, "setPrimaryClip");
        mMyClipData = clip;
        notifyClipboardChanged();
        // Send data to system or secure clipboard
        if ((mConfig.getMode() & FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD) == 0) {
            ClipData interceptedClipData = null;
            synchronized (this) {
                // Copying to the system clipboard is not allowed: only a truncated copy goes there, if a length limit is set
                if (mConfig.getAllowCopyCharLength() > 0) {
                    interceptedClipData = interceptClipData(clip);
                    try {
                        if (mUseAndroidQ_IClipboard) {
                            IClipboard.IClipboardC.setPrimaryClip.
                                    call(mBaseService, interceptedClipData, packageName, mUserId);
                        } else if (mUseCompat_IClipboard) {
                            IClipboard.IClipboardB.setPrimaryClip.
                                    call(mBaseService, interceptedClipData);
                        } else {
                            IClipboard.IClipboardA.setPrimaryClip.
                                    call(mBaseService, interceptedClipData, packageName);
                        }
                    } catch (Exception e) {
                        SFLogN.error(TAG, "setPrimaryClip Failed", e);
                    }
                }
            }
        } else {
            try {
                if (mUseAndroidQ_IClipboard) {
                    IClipboard.IClipboardC.setPrimaryClip.
                            call(mBaseService, clip, packageName, mUserId);
                } else if (mUseCompat_IClipboard) {
                    IClipboard.IClipboardB.setPrimaryClip.
                            call(mBaseService, clip);
                } else {
                    IClipboard.IClipboardA.setPrimaryClip.
                            call(mBaseService, clip, packageName);
                }
            } catch (Exception e) {
                SFLogN.error(TAG, "setPrimaryClip Failed", e);
            }
        }

        // Send clip data to secure apps
        if ((mConfig.getMode() & FLAG_CAN_COPY_TO_SECURE_CLIPBOARD) != 0) {
            // Peers receive the untruncated clip together with this app's package name.
            Intent intent = new Intent(ACTION_SECURE_CLIPBOARD_CHANGED);
            putClipDataIntoIntent(intent, clip);
            putPackageNameIntoIntent(intent, mContext.getPackageName());
            mContext.sendBroadcast(intent, PERMISSION_SECURE_CLIPBOARD);
        }
    }

    private static Intent putPackageNameIntoIntent(Intent intent, String packageName) {
        if (intent == null) {
            SFLogN.warn(TAG, "putPackageNameIntoIntent failed, reason: intent is null");
            return null;
        }
        intent.putExtra(EXTRAL_PACKAGENAME, packageName);
        return intent;
    }

    private ClipDescription getPrimaryClipDescription(String pkgName) throws RemoteException {
        // Reads the field once, so the null check and the use see the same clip even if another
        // thread replaces it.
        ClipData sysClipData = mMyClipData;
        return sysClipData != null ? sysClipData.getDescription() : null;
    }

    public boolean hasPrimaryClip(String pkgName) throws RemoteException {
        SFLogN.debug(TAG, "hasPrimaryClip");
        // Empty clips count as absent: a clip with zero items returns false.
        ClipData sysClipData = mMyClipData;
        return sysClipData != null && sysClipData.getItemCount() > 0;
    }

    private static Intent putClipDataIntoIntent(Intent intent, ClipData clipData) {
        if (BuildCompat.isAboveJellyBean4_1()) {
            return putClipDataIntoIntentAboveJellyBean(intent, clipData);
        } else {
            return putClipDataIntoIntentAboveIceScream(intent, clipData);
        }
    }

    @SuppressLint("NewApi")
    private static Intent putClipDataIntoIntentAboveJellyBean(Intent intent, ClipData clipData) {
        intent.setClipData(clipData);
        return intent;
    }

    private static Intent putClipDataIntoIntentAboveIceScream(Intent intent, ClipData clipData) {
        intent.putExtra(EXTRA_CLIPDATA, clipData);
        return intent;
    }

    /**
     * Whether the current clip has text in its first item.
     */
    private boolean hasClipboardText(String pkgName) throws RemoteException {
        // Only the first item is checked; an empty string counts as no text.
        SFLogN.debug(TAG, "hasClipboardText");
        ClipData clipData = mMyClipData;
        return clipData != null && clipData.getItemCount() > 0 &&
                !TextUtils.isEmpty(clipData.getItemAt(0).getText());
    }

    /**
     * Registers the reply receiver before sending the request, so a fast reply cannot be missed.
     */
    private void startRequestLatestClipboardData() {
        String action = mContext.getPackageName() + ACTION_RESPOND_SECURE_CLIPBOARD_DATA_SUFFIX;
        IntentFilter filter = new IntentFilter(action);
        mContext.registerReceiver(mSecureClipboardInitReceiver, filter, PERMISSION_SECURE_CLIPBOARD, null);
        mSecureClipboardInited = false;
        Intent intent = new Intent(ACTION_REQUEST_SECURE_CLIPBOARD_DATA);
        intent.putExtra(EXTRA_RESPOND_ACTION, action);
        // Sent ordered so the first-served responder can abort and only one reply comes back.
        mContext.sendOrderedBroadcast(intent, PERMISSION_SECURE_CLIPBOARD);
    }

    /**
     * Returns null for a clip with no items; callers must not pass null.
     */
    private ClipData.Item getFirstItem(ClipData clipData) {
        if (clipData.getItemCount() > 0) {
            return clipData.getItemAt(0);
        }
        return null;
    }

    /**
     * Null when there is no first item or that item has no text.
     */
    private CharSequence getFirstItemText(ClipData clipData) {
        ClipData.Item item = getFirstItem(clipData);
        if (item != null) {
            return item.getText();
        }
        return null;
    }

    /**
     *  截断拷贝出去的内容
     */
    private ClipData interceptClipData(final ClipData clipData) {
        if (clipData == null) {
            SFLogN.warn(TAG, "interceptClipData clipdata is null");
            return null;
        }
        CharSequence text = getFirstItemText(clipData);

        synchronized (this) {
            if (mConfig.getAllowCopyCharLength() > 0 && text != null
                    && text.length() > mConfig.getAllowCopyCharLength()) {
                text = text.subSequence(0, mConfig.getAllowCopyCharLength());
            }
        }

        Intent intent = new Intent();
        intent.putExtra(KEY_IS_CLIPBORAD_INTERCEPT, true);
        ClipData.Item item = new ClipData.Item(text, intent, null);
        return new ClipData("text", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
    }

    /**
     * 此方法用来判断这个 ClipData 是否被 拦截 过
     */
    private boolean isInterceptedClipData(ClipData clipData) {
        if (clipData == null) {
            SFLogN.warn(TAG, "isInterceptedClipData clipdata is null");
            return false;
        }
        if (clipData.getItemCount() < 1) {
            return false;
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return false;
        }
        Intent intent = item.getIntent();
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(KEY_IS_CLIPBORAD_INTERCEPT, false);
    }

    /**
     * Clip data as it may leave the secure side: unchanged if copying to the system clipboard
     * is allowed, otherwise truncated if a length limit is set, else null.
     */
    public ClipData getClipdataNotSecure(ClipData clipData) {

        if ((mConfig.getMode() & FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD) == 0) {
            if (mConfig.getAllowCopyCharLength() > 0) {
                return interceptClipData(clipData);
            }
            clipData = null;
        }

        return clipData;
    }


    // SystemClipboardChangedListener from system.
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REPORT_PRIMARY_CLIP_CHANGED:
                    SFLogN.info(TAG, "System Clipboard Changed");
                    ClipData clipData = getSystemClipData();
                    // Skips marked clips so a truncated copy written by setPrimaryClip does not
                    // replace the full local clip.
                    if (isInterceptedClipData(clipData)) {
                        SFLogN.info(TAG, "handleMessage isInterceptedClipData:true " + clipData);
                        return;
                    }

                    // The slot and mLatest always follow the system clipboard; mMyClipData and the
                    // listeners follow it only when pasting from the system is allowed.
                    mClipData[SYSTEM_CLIPBOARD] = clipData;
                    mLatest = SYSTEM_CLIPBOARD;

                    if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
                        mMyClipData = mClipData[SYSTEM_CLIPBOARD];
                        notifyClipboardChanged();
                    }
                    break;
            }
        }
    };

    /**
     * interface IOnPrimaryClipChangedListener extends IInterface
     * This feature is only used to notify data clipboard update
     */
    private final IOnPrimaryClipChangedListener.Stub mSystemClipboardChangedListener =
            new IOnPrimaryClipChangedListener.Stub() {
                @Override
                public void dispatchPrimaryClipChanged() throws RemoteException {
                    mHandler.sendEmptyMessage(MSG_REPORT_PRIMARY_CLIP_CHANGED);
                }
            };

    /**
     * Either falls back to a fresh system clip, when pasting from the system is allowed, or
     * replaces the clip with a plain-text alert so that pasting shows the alert instead of the
     * secure data.
     */
    private void handleIsolateEvent() {
        if ((mConfig.getMode() & FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) != 0) {
            mMyClipData = getSystemClipData();
        } else {
            ClipData.Item simpleTextItem = new ClipData.Item(Values.strings.ALERT_CANNOT_PASTE_FROM_SECURE_APP, null, null);
            mMyClipData = new ClipData("text", new String[]{"text/plain"}, simpleTextItem);
        }
    }
}
