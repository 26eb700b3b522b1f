/*
 * Draws a watermark over the app's windows by intercepting window-session add calls. The private
 * constructor reads the "water_mark" config, builds a DrawConfig and installs the
 * WindowSessionStub hooker; initBusiness then registers proxies that run hookWatermark before
 * forwarding, so initBusiness must follow construction. hookWatermark reaches the window's root
 * view by reflection. A FrameLayout root gets a WatermarkView kept as its last child, and from API
 * 18 any other root gets a WatermarkDrawable kept last in its overlay. Views carrying the
 * watermark are held weakly in mViewSets, so config updates and returns to foreground can redraw
 * them.
 */
package com.garsadex.sandbox.business.watermark;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garsadex.lifecyclemonitor.Foreground;
import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.common.Preconditions;
import com.garsadex.sandbox.config.WatermarkConfig;
import com.garsadex.sandbox.stub.window.WindowSessionStub;
import com.garsadex.sdk.utils.ReflectHelper;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 水印功能控制
 */
public class WaterMarkBusiness extends BaseBusiness {
    private static final String TAG = "WaterMarkBusiness";

    /**
     * Reentrancy guard: addView and removeViewAt inside addWatermarkToDecorView fire the decor
     * view's hierarchy listener, which calls checkAndAddWatermarkToView again; while this flag is
     * set those nested calls return at once.
     */
    private AtomicBoolean mAddingWaterMark = new AtomicBoolean(false);
    private static WaterMarkBusiness sWaterMarkBusiness;
    private WindowSessionStub mWindowSessionStub;
    /**
     * Weak references to views that show a watermark (a WatermarkView, or the host view of an
     * overlay drawable); cleared entries are pruned by refreshWaterMark and removeViewRef.
     */
    private Set<WeakReference<View>> mViewSets = new HashSet<>();
    private WatermarkConfig mConfig;

    //水印配置
    private DrawConfig mDrawConfig;

    /**
     * A null config fails here through Preconditions; when the hook is disabled the constructor
     * returns before creating the stub, so mWindowSessionStub stays null, initBusiness registers
     * nothing and no foreground listener is added.
     */
    private WaterMarkBusiness() {
        mConfig = (WatermarkConfig) ConfigManager.getConfig("water_mark");
        Preconditions.checkNotNull(mConfig);

        if (!mConfig.isHookEnabled()) {
            SFLogN.warn(TAG, "watermark hook invalid by config");
            return;
        } else {
            SFLogN.info(TAG, "watermark hook valid in config");
        }

        mDrawConfig = new DrawConfig(SandboxManager.getContext());
        updateWatermarkConfig();

        mWindowSessionStub = WindowSessionStub.initHooker();

        if (installHooker(mWindowSessionStub)) {
            SFLogN.info(TAG, "hook window session watermark success");
        } else {
            SFLogN.error(TAG, "hook window session watermark failed");
        }

        // On each return to foreground, stale references are dropped, text and visibility are
        // reloaded from config, and every live tracked view is invalidated.
        Foreground.get().addListener(new Foreground.Listener() {
            @Override
            public void onBecameForeground() {
                removeViewRef();
                updateWatermarkConfig();
                refreshWaterMark();
                SFLogN.info(TAG, "onBecomeForeground");
            }

            @Override
            public void onBecameBackground() {
                SFLogN.info(TAG, "onBecomeBackground");
            }
        });
    }

    /**
     * 在FrameLayout上强制添加水印:
     * 1.如果最后一个是水印View，不处理
     * 2.如果不是最后一个，找到移除，添加到最后
     * 3.如果不存在，则创建添加到最后
     *
     * @param decorView
     */
    private boolean addWatermarkToDecorView(FrameLayout decorView) {

        // Returns true only when the watermark was moved or appended. Example: children [content,
        // WatermarkView] returns false at once; [WatermarkView, content] removes index 0 and
        // re-adds that view, giving [content, WatermarkView]; [content] creates a new view, giving
        // [content, WatermarkView].
        int indexWatermark = -1;
        WatermarkView result = null;

        int cnt = decorView.getChildCount();
        // Checked before the scan so the usual case, watermark already on top, touches nothing and
        // triggers no hierarchy callbacks.
        if (cnt > 0 && decorView.getChildAt(cnt - 1) instanceof WatermarkView) {
            return false;
        }
        // An empty decor view gets no watermark here; a later child addition fires the hierarchy
        // listener, which retries.
        if (cnt == 0) {
            return false;
        }
        for (int i = 0; i < cnt; i++) {
            View v = decorView.getChildAt(i);
            if (v instanceof WatermarkView) {
                result = (WatermarkView) v;
                indexWatermark = i;
                break;
            }
        }

        //找到了且不是最后一个，直接移除
        if (indexWatermark >= 0) {
            decorView.removeViewAt(indexWatermark);
        }
        //没找到，新建View
        if (result == null) {
            result = new WatermarkView(decorView.getContext(), mDrawConfig);
        }
        // The reference lets refreshWaterMark invalidate this view when the config text changes.
        mViewSets.add(new WeakReference<View>(result));
        decorView.addView(result);

        return true;
    }

    /**
     * Adds a WatermarkDrawable to the view's overlay, then swaps the overlay's internal drawable
     * list for a KeepLastArrayList so drawables added later are inserted before the watermark and
     * it keeps drawing last, on top.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void addWatermarkToOverlay(final View view) {
        SFLogN.info(TAG, "addWatermarkToOverlay above android 18");
        ViewOverlay overlay = view.getOverlay();
        if (overlay == null) {
            SFLogN.warn(TAG, "water mark view ViewOverlay unsupport above android 18");
            return;
        }
        // The host view, not the drawable, is tracked so refreshWaterMark can invalidate it to
        // redraw the overlay.
        mViewSets.add(new WeakReference<View>(view));
        SFLogN.info(TAG, "water mark view added above android 18");

        // 替换Overlay的mDrawables，使水印Drawable始终保持在最后
        WatermarkDrawable wmd = new WatermarkDrawable(mDrawConfig, view);
        overlay.add(wmd);
        try {
            // The list is reached through the overlay's mOverlayViewGroup field and then that
            // object's mDrawables field; if a lookup fails the exception is logged and the
            // drawable stays added, just without the ordering.
            Field f = ReflectHelper.findField(overlay, "mOverlayViewGroup");
            Object overlayViewGroup = f.get(overlay);
            f = ReflectHelper.findField(overlayViewGroup, "mDrawables");
            @SuppressWarnings("unchecked") final
            ArrayList<Drawable> drawables = (ArrayList<Drawable>) f.get(overlayViewGroup);
            // An overlay already holding a KeepLastArrayList keeps its list as it is, so the list
            // is not wrapped twice.
            if (drawables instanceof WaterMarkBusiness.KeepLastArrayList) {
                SFLogN.warn(TAG, "this overlay has hooked before");
                return;
            }
            @SuppressWarnings("unchecked")
            KeepLastArrayList<Drawable> replacedDrawable =
                    new KeepLastArrayList<>(4, drawables, wmd);
            // Capacity 4 is only the initial size; overlay.add above has already put wmd in the
            // copied list, so the constructor appends it only if it is not already the last
            // element.
            f.set(overlayViewGroup, replacedDrawable);
        } catch (Exception e) {
            SFLogN.info(TAG, "hook overlay failed", e);
        }
    }


    private void addWatermarkToView(View rootView, final WindowManager.LayoutParams windowManagerLayoutParams) {
        SFLogN.info(TAG, "rootView=" + rootView);
        if (rootView == null) {
            SFLogN.warn(TAG, "view is null");
            return;
        }
        SFLogN.debug(TAG, "sdk build version " + Build.VERSION.SDK_INT);

        // A FrameLayout root gets a hierarchy listener, replacing any listener already set on it,
        // so each later child addition or removal re-checks that the watermark is last.
        if (rootView instanceof FrameLayout) {
            final FrameLayout decorView = (FrameLayout) rootView;
            decorView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                private void dealWaterMarkToView(View view, FrameLayout decorView) {
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        // parent here is the decor view itself; when the watermark is its only
                        // child, all its views are removed instead of re-adding the watermark.
                        if (viewGroup.getChildCount() == 1 && viewGroup.getChildAt(0) instanceof WatermarkView) {
                            decorView.removeAllViewsInLayout();
                        } else {
                            checkAndAddWatermarkToView(decorView);
                        }
                    }
                }

                @Override
                public void onChildViewAdded(View parent, View child) {
                    dealWaterMarkToView(parent, decorView);
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    dealWaterMarkToView(parent, decorView);
                }
            });
            // Initial placement for children that existed before the listener was set.
            checkAndAddWatermarkToView(decorView);
        } else {
            // Other roots rely on ViewOverlay, which needs API 18; below that they get no
            // watermark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                addWatermarkToOverlay(rootView);
            } else {
                SFLogN.warn(TAG, "non-FrameLayout not supported under api 18");
            }
        }
    }

    private void checkAndAddWatermarkToView(FrameLayout decorView) {
        // Skips nested calls made from the hierarchy listener while addWatermarkToDecorView is
        // adding or removing the watermark; the flag is cleared after that call returns.
        if (mAddingWaterMark.get()) {
            SFLogN.warn(TAG, "mAddingWatermark = " + mAddingWaterMark.get());
            return;
        }
        mAddingWaterMark.set(true);
        addWatermarkToDecorView(decorView);
        mAddingWaterMark.set(false);
    }

    /**
     * Lazy singleton under the class lock; the first call runs the constructor, which reads config
     * and installs the hook.
     */
    public static WaterMarkBusiness getInstance() {

        synchronized (WaterMarkBusiness.class) {
            if (sWaterMarkBusiness == null) {
                sWaterMarkBusiness = new WaterMarkBusiness();
            }
        }

        return sWaterMarkBusiness;
    }

    /**
     * args are the proxied window-session call's arguments: the first is taken as the window
     * object, and the first WindowManager.LayoutParams found (or null) as its params.
     */
    private void hookWatermark(Object... args) {
        Log.i(TAG, "hookWatermark start...");
        WindowManager.LayoutParams attrs = null;
        for (Object obj : args) {
            if (obj instanceof WindowManager.LayoutParams) {
                attrs = (WindowManager.LayoutParams) obj;
                break;
            }
        }
        onWindowAdded(args[0], attrs);
    }

    private void onWindowAdded(Object windowObj, WindowManager.LayoutParams windowParams) {
        if (windowObj == null) {
            return;
        }
        try {
            // Reads the weakly held object in the window object's mViewAncestor field, then that
            // object's mView field, as the window's root view; a missing field or null reference
            // ends in the catch and is only logged.
            Field mViewAncestorF = ReflectHelper.findField(windowObj, "mViewAncestor");
            WeakReference<?> weakRef = (WeakReference<?>) mViewAncestorF.get(windowObj);
            Object viewRootImpl = weakRef.get();
            Field mViewF;
            View rootView;
            if (viewRootImpl != null) {
                mViewF = ReflectHelper.findField(viewRootImpl, "mView");
                rootView = (View) mViewF.get(viewRootImpl);
                addWatermarkToView(rootView, windowParams);
            } else {
                SFLogN.error(TAG, "ViewRootImpl is null");
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "add Watermark failed", e);
        }
    }

    private void refreshWaterMark() {
        // Cleared references are gathered and removed after the loop, because removing from the
        // HashSet while iterating it would throw ConcurrentModificationException.
        Set<WeakReference<View>> toRemoveSet = new HashSet<>();

        for (WeakReference<View> v : mViewSets) {
            View view = v.get();
            if (view != null) {
                // postInvalidate queues the redraw on the view's UI thread, so this can run from
                // any thread.
                view.postInvalidate();
                SFLogN.info(TAG, "refreshWaterMark,call view postInvalidate");
            } else {
                toRemoveSet.add(v);
            }
        }
        if (toRemoveSet.size() > 0) {
            mViewSets.removeAll(toRemoveSet);
        }
    }

    /**
     * Only prunes cleared references, without redrawing; an empty set returns early.
     */
    private void removeViewRef() {
        if (mViewSets.isEmpty()) {
            return;
        }
        Set<WeakReference<View>> toRemoveSet = new HashSet<>();
        for (WeakReference<View> v : mViewSets) {
            View view = v.get();
            if (view == null) {
                toRemoveSet.add(v);
            }
        }
        if (toRemoveSet.size() > 0) {
            mViewSets.removeAll(toRemoveSet);
        }
    }

    /**
     * Three outcomes: no config keeps the current DrawConfig and reloads its text; a config that
     * should not show sets mDrawConfig to null, so views created later get null while existing
     * ones keep theirs; otherwise the text is reloaded. The null checks also cover a constructor
     * that returned early.
     */
    private void updateWatermarkConfig() {
        WatermarkConfig config = (WatermarkConfig) ConfigManager.getConfig("water_mark");
        if (config == null) {
            SFLogN.warn(TAG, "WatermarkConfig is null, change nothing");
            if (mDrawConfig != null) {
                mDrawConfig.updateText();
            }
        } else {
            SFLogN.info(TAG, "WatermarkConfig=" + config);
            if (!config.shouldShow()) {
                // 禁用时候，尝试释放资源
                mDrawConfig = null;
                return;
            }
            if (mDrawConfig != null) {
                mDrawConfig.updateText();
            }
        }
    }

    @Override
    public void initBusiness() {
        // Each proxy runs hookWatermark on the call's arguments before forwarding through
        // super.call, and is active only if the config enables its method name; addToDisplayAsUser
        // is registered only from API 30 (R).
        if (mWindowSessionStub != null) {
            mWindowSessionStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object what, Method method, Object... args) throws Throwable {
                    hookWatermark(args);
                    return super.call(what, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "add";
                }
            });

            mWindowSessionStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object what, Method method, Object... args) throws Throwable {
                    hookWatermark(args);
                    return super.call(what, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "addToDisplay";
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mWindowSessionStub.addMethodProxy(new MethodProxy() {
                    @Override
                    public Object call(Object what, Method method, Object... args) throws Throwable {
                        hookWatermark(args);
                        return super.call(what, method, args);
                    }

                    @Override
                    public boolean isEnable() {
                        return mConfig.isMethodEnable(getMethodName());
                    }

                    @Override
                    public String getMethodName() {
                        return "addToDisplayAsUser";
                    }
                });
            }

            mWindowSessionStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object what, Method method, Object... args) throws Throwable {
                    hookWatermark(args);
                    return super.call(what, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "addToDisplayForTranslate";
                }
            });
        }
    }

    @Override
    public void onConfigUpdated() {
        // Config is reloaded first so the redraw below uses the new text.
        updateWatermarkConfig();
        refreshWaterMark();
    }

    /**
     * List that keeps one given element last: add inserts before it and clear puts it back.
     * Example: with [a, w] and last element w, add(b) gives [a, b, w]; clear gives [w]. Only
     * add(E) and clear are overridden.
     */
    private static final class KeepLastArrayList<E> extends ArrayList<E> {
        private static final long serialVersionUID = 1L;
        private final E mLastElement;

        /**
         * Copies content, then appends lastElement unless the copy already ends with that same
         * instance: content [a, w] stays [a, w], content [a] becomes [a, w], and null or empty
         * content becomes [w].
         */
        public KeepLastArrayList(int initialCapacity, ArrayList<E> content, E lastElement) {
            super(initialCapacity);
            if (content != null) {
                super.addAll(content);
            }
            int size = super.size();
            if (size > 0) {
                if (super.get(size - 1) != lastElement) {
                    super.add(lastElement);
                }
            } else {
                super.add(lastElement);
            }
            mLastElement = lastElement;
        }

        @Override
        public boolean add(E e) {
            int size = super.size();
            // Inserting at size - 1 shifts the kept element right; the empty branch is reached
            // only after elements were removed some other way, and then e is simply appended.
            if (size > 0) {
                super.add(size - 1, e);
                return true;
            } else {
                return super.add(e);
            }
        }

        @Override
        public void clear() {
            super.clear();
            super.add(mLastElement);
        }
    }
}
