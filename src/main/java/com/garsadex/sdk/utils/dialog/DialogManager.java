/*
 * Decides which single dialog may be on screen, using three queues ranked HIGH over MEDIA over
 * LOW. A caller asks checkShowEnable before showing a dialog. That call puts the dialog in the
 * queue for its weight and records it as showing unless a dialog of equal or greater weight is
 * already visible in the top activity. dismissDialog clears that record when it matches, then
 * showNext polls the highest non-empty queue. init must run first: the public calls assert its
 * flag, and until then queueMap is empty, so nothing gets queued.
 */
package com.garsadex.sdk.utils.dialog;

import android.app.Activity;
import android.util.Pair;

import com.garsadex.lifecyclemonitor.Foreground;
import com.garsadex.sandbox.common.Preconditions;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class DialogManager {

    private static final String TAG = "DialogManager";
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization runs only once.
     */
    private static final class SingletonHolder {
        private static final DialogManager INSTANCE = new DialogManager();
    }

    /**
     * Filled only by init. A weight with no entry yields null, and that dialog is then never
     * queued.
     */
    private Map<DialogWeight, Queue<DialogInfo>> queueMap = new HashMap<>();

    private Queue<DialogInfo> mLowQueue = new ConcurrentLinkedQueue<>();

    private Queue<DialogInfo> mMediaQueue = new ConcurrentLinkedQueue<>();

    private Queue<DialogInfo> mHighQueue = new ConcurrentLinkedQueue<>();

    /**
     * first is the entry treated as on screen and second is the queue it was added to. The dismiss
     * paths poll second, which removes its head, so they rely on the showing entry being that
     * head. null means nothing is showing.
     */
    private Pair<DialogInfo, Queue<DialogInfo>> mShowing = null;

    /**
     * Guards mShowing and the multi-step check-then-update across the queues, which the concurrent
     * queues alone would not make atomic.
     */
    private final Object mLock = new Object();

    private AtomicBoolean mIsInit = new AtomicBoolean(false);

    private void clearAll() {
        synchronized (mLock) {
            mLowQueue.clear();
            mMediaQueue.clear();
            mHighQueue.clear();
            mShowing = null;
        }
    }

    private void clearQueue(Queue<DialogInfo> targetQueue) {
        synchronized (mLock) {
            // DialogInfo does not override equals, so only the exact showing instance matches.
            if (targetQueue.contains(mShowing.first)) {
                mShowing.first.mDialog.get().dismiss();
            }

            targetQueue.clear();
        }
    }

    public final static DialogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only called from dismissDialog while it holds mLock. The entry is polled before its
     * references are checked, so a stale entry is thrown away rather than retried, and nothing
     * else is shown on that pass.
     */
    private void showNext() {
        Queue<DialogInfo> showQueue = null;

        if (!mHighQueue.isEmpty()) {
            showQueue = mHighQueue;
        } else if (!mMediaQueue.isEmpty()) {
            showQueue = mMediaQueue;
        } else if (!mLowQueue.isEmpty()) {
            showQueue = mLowQueue;
        }

        if (null == showQueue) {
            return;
        }

        DialogInfo info = showQueue.poll();
        if (info.mActivity.get() != null && info.mDialog.get() != null) {
            if (info.mActivity.get() == Foreground.get().getTopActivity()) {
                // 只有界面激活，且IDialog不为空，才弹出对话框，否则出队并失去引用，等待GC回收。
                mShowing = new Pair<>(info, mHighQueue);
                info.mDialog.get().showIDialog();
            }
        }
    }

    /**
     * Returns whether the caller may show iDialog now. A denied dialog still stays queued, so
     * showNext can show it later. Example: a MEDIA dialog is visible in the top activity and a
     * request arrives whose weight() is no greater. The request is queued and false comes back. A
     * request with a larger weight() dismisses the MEDIA dialog, becomes the showing entry and
     * gets true.
     */
    public boolean checkShowEnable(Activity activity, IDialog iDialog) {
        Preconditions.checkArgument(mIsInit.get());
        Preconditions.checkNotNull(iDialog, "DialogManager checkShowEnable error!iDialog object is null!");

        SFLogN.info(TAG, "checkShowEnable IDialog:" + iDialog.toString());

        synchronized (mLock) {
            boolean isEnable = true;

            // Three cases: the showing activity has left the top, the showing dialog is in the top
            // activity, or the dialog or activity has been garbage collected.
            if (null != mShowing) {
                if (mShowing.first.mDialog.get() != null && mShowing.first.mActivity.get() != null) {
                    Activity showing = mShowing.first.mActivity.get();
                    if (showing != Foreground.get().getTopActivity()) {
                        // Showing窗口不为空，但是与栈顶Activity不一致，移除
                        mShowing.second.poll();
                        mShowing = null;
                    } else {
                        // Showing窗口不为空，并且与栈顶Activity一致
                        if (mShowing.first.mDialog.get().getWeight().weight() >= iDialog
                                .getWeight().weight()) {
                            SFLogN.info(TAG, "now weight higher dialog is showing...");
                            isEnable = false;
                        } else {
                            mShowing.second.poll();
                            // The lower-weight dialog is removed from the screen here, and
                            // mShowing is replaced further down by the new entry.
                            mShowing.first.mDialog.get().dismiss();
                        }
                    }
                } else {
                    mShowing.second.poll();
                    mShowing = null;
                }
            }

            DialogInfo dialogInfo = new DialogInfo(iDialog, activity);

            // 入队
            Queue<DialogInfo> mQueue = queueMap.get(iDialog.getWeight());
            // null when init has not run or the weight is not mapped; the dialog is then not
            // tracked in any queue.
            if (null != mQueue) {
                mQueue.add(dialogInfo);
            }

            if (isEnable) {
                SFLogN.info(TAG, "showDialog IDialog: " + iDialog.toString());
                mShowing = new Pair<>(dialogInfo, mQueue);
            }

            return isEnable;
        }
    }

    /**
     * Acts only when idialog is the same instance as the showing dialog. For any other dialog, its
     * queued entry, if any, is left in place.
     */
    public void dismissDialog(IDialog idialog) {
        SFLogN.info(TAG, "dismissDialog called:" + SFLogN.getCallerInfo());
        Preconditions.checkArgument(mIsInit.get());
        Preconditions.checkNotNull(idialog, "DialogManager dismissDialog error!iDialog object is null!");
        SFLogN.info(TAG, "dismissDialog IDialog:" + idialog.toString());
        synchronized (mLock) {
            if (mShowing == null) {
                SFLogN.warn2(TAG, "dismissDialog failed!", " Showing Dialog is null");
                return;
            } else {
                IDialog dialog = mShowing.first.mDialog.get();
                if (dialog == idialog) {
                    SFLogN.info(TAG, "dismissDialog found!");
                    mShowing.second.poll();
                    mShowing = null;
                    showNext();
                }
            }
        }
    }

    public void init() {
        // Repeat calls return early, so the queues are mapped once.
        if (mIsInit.get()) {
            return;
        }
        mIsInit.set(true);
        queueMap.put(DialogWeight.LOW, mLowQueue);
        queueMap.put(DialogWeight.MEDIA, mMediaQueue);
        queueMap.put(DialogWeight.HIGH, mHighQueue);
    }

    /**
     * Weak references keep a queued entry from holding its activity or dialog in memory. Once
     * either is collected, the entry is treated as stale.
     */
    private static class DialogInfo {
        WeakReference<Activity> mActivity;
        WeakReference<IDialog> mDialog;

        DialogInfo(IDialog idialog, Activity activity) {
            mDialog = new WeakReference<>(idialog);
            mActivity = new WeakReference<>(activity);
        }
    }
}
