/*
 * Installs itself as the Handler.Callback of the main thread's ActivityThread H handler, so it
 * sees messages before H handles them itself. For a launch-activity message it passes the message
 * object to CallingPackageUtils.putExtraDataIntoIntent; receiver messages go to an empty method.
 * handleMessage always returns false, so H still runs its normal handling. A single instance is
 * held in SingleHolder.
 */
package com.garsadex.sandbox.stub.hcallback;

import android.os.Handler;
import android.os.Message;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.interfaces.IInject;
import com.garsadex.sandbox.base.mirror.ActivityThread;
import com.garsadex.sandbox.common.utils.CallingPackageUtils;
import com.garsadex.sdk.utils.SFLogN;

/**
 * handler receiver and launchActivity message
 */
public class HCallBackStub implements Handler.Callback, IInject {

    private static final String TAG = "HCallBackStub";

    /**
     * Holds the callback that was on H before inject replaced it.
     */
    private Handler.Callback originCallBack;

    /**
     * Re-entry guard: a nested call while a message is being handled returns false at once. The
     * finally block resets it, so an exception cannot leave it set.
     */
    private boolean isCalling = false;

    private HCallBackStub() {

    }

    private Handler.Callback getCallBack() {
        Handler h = getH();
        return com.garsadex.sandbox.base.mirror.Handler.mCallback.get(h);
    }

    private Handler getH() {
        return ActivityThread.mH.get(SandboxManager.mainThread());
    }

    public static final HCallBackStub getInstance() {
        return SingleHolder.INSTANCE;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (isCalling) return false;
        isCalling = true;
        boolean result = false;
        try {
            // Where the LAUNCH_ACTIVITY mirror is absent, only the RECEIVER code is compared.
            if ((ActivityThread.H.LAUNCH_ACTIVITY != null) && (msg.what == ActivityThread.H.LAUNCH_ACTIVITY.get())) {
                handleLaunchActivity(msg);
                SFLogN.info(TAG, "handleLaunchActivity");
            } else if (msg.what == ActivityThread.H.RECEIVER.get()) {
                handleReceiver(msg);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so the message still reaches H's own handling.
            e.printStackTrace();
        } finally {
            isCalling = false;
        }
        return result;
    }


    private void handleLaunchActivity(Message msg) {
        final Object activityClientRecord = msg.obj;
        CallingPackageUtils.putExtraDataIntoIntent(activityClientRecord);
    }

    private void handleReceiver(Message msg) {
    }

    @Override
    public void inject() throws Throwable {
        // Read before the set below, so the earlier callback is kept and not this stub.
        originCallBack = getCallBack();
        com.garsadex.sandbox.base.mirror.Handler.mCallback.set(getH(), this);
    }

    @Override
    public boolean isInjectSuccess() {
        return getCallBack() == this;
    }

    private static final class SingleHolder {
        /**
         * Built when SingleHolder is first loaded, that is, on the first getInstance call.
         */
        public static final HCallBackStub INSTANCE = new HCallBackStub();
    }
}
