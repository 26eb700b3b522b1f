/*
 * Holds the sandbox's shared state and entry points. start() builds the business list once and
 * initializes each business. onConfigUpdated() later passes policy changes to that same list on
 * the main thread. The accessors give hooks the context, one main-thread Handler and the unhooked
 * clipboard and activity manager objects. The business list is the state both entry points share,
 * so an onConfigUpdated() that comes before start() reaches no business.
 */
package com.garsadex.sandbox;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import android.os.Build;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ActivityThread;
import com.garsadex.sandbox.business.clipboard.ClipboardBusiness;
import com.garsadex.sandbox.business.clipboard.ClipboardBusinessV29;
import com.garsadex.sandbox.business.screencapture.ScreenCaptureBusiness;
import com.garsadex.sandbox.business.share.ShareRestrictionManager;
import com.garsadex.sandbox.business.shortcut.ShortCutBusiness;
import com.garsadex.sandbox.business.watermark.WaterMarkBusiness;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.stub.activity.ActivityManagerStub;
import com.garsadex.sandbox.stub.clipboard.DefaultClipBoardStub;
import com.garsadex.sdk.Internal.GarsadexCore;

import java.util.ArrayList;
import java.util.List;

/**
 * What the sandbox's hooks and businesses share: the app context (kept by GarsadexCore), the
 * main thread and the framework services as they were before any hook.
 */
public class SandboxManager {
    private static Handler sMainHandler;
    /**
     * Only start() fills this list. Its being non-empty serves as the started flag, and its order
     * is the order of initBusiness() and of the config updates.
     */
    private static final List<BaseBusiness> sBusinesses = new ArrayList<>();

    /**
     * Starts the sandbox parts once, when the SDK starts in a sandbox mode: screenshot blocking, the
     * watermark (its window-session hook goes last, so it wraps the other), clipboard isolation,
     * share restriction and shortcut blocking. Each installs its hooks and follows the policy.
     */
    public static synchronized void start() {
        // A second call returns here, so no business is added or initialized twice.
        if (!sBusinesses.isEmpty()) {
            return;
        }
        sBusinesses.add(ScreenCaptureBusiness.getInstance());
        sBusinesses.add(WaterMarkBusiness.getInstance());
        // From API 29 (Q) the V29 clipboard business is taken instead of the older one; exactly
        // one of the two is ever added.
        sBusinesses.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? ClipboardBusinessV29.getInstance() : ClipboardBusiness.getInstance());
        sBusinesses.add(ShareRestrictionManager.getInstance());
        sBusinesses.add(ShortCutBusiness.getInstance());
        // Initialization runs on the calling thread, in list order, while the class lock is held.
        for (BaseBusiness business : sBusinesses) {
            business.initBusiness();
        }
    }

    /**
     * Called by the native core after the policy parser applied a new policy: every part started
     * picks up its settings.
     */
    public static synchronized void onConfigUpdated() {
        for (final BaseBusiness business : sBusinesses) {
            // Each business gets its own posted task. The updates therefore run later on the main
            // thread, in list order, after this method has returned, whatever thread called it.
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    business.onConfigUpdated();
                }
            });
        }
    }

    public static Context getContext() {
        return GarsadexCore.getContext();
    }

    /**
     * The Handler is created lazily under the class lock and then reused, so every post goes
     * through one Handler on the main looper.
     */
    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * The real IClipboard, also after the clipboard hook replaced it.
     */
    public static IInterface getBaseClipBoardManager() {
        // unwrap peels off every proxy layer, so the result is the original object even when
        // several hooks are stacked on it.
        return (IInterface) MethodInvocationProxy.unwrap(DefaultClipBoardStub.getInterface());
    }

    /**
     * The real IActivityManager, also after the activity manager hook replaced it.
     */
    public static Object getBaseActivityManager() {
        return MethodInvocationProxy.unwrap(ActivityManagerStub.getInterface());
    }

    /**
     * The process's android.app.ActivityThread.
     */
    public static Object mainThread() {
        // Goes through the ActivityThread mirror, whose static block binds currentActivityThread
        // on first use of that class.
        return ActivityThread.currentActivityThread.call();
    }
}
