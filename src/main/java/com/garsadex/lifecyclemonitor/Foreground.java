/*
 * Tracks whether the app is in the foreground by receiving every activity lifecycle callback of an
 * Application it was registered with through init. A start or resume of an activity that is not
 * changing configuration flips the app to foreground and notifies Listener instances. A pause
 * schedules a background check CHECK_DELAY milliseconds later, and a stop checks at once. The app
 * goes background only if the ceased activity is still the current one. Every lifecycle callback
 * is also relayed to proxy listeners. Both lists are guarded by the instance lock and copied
 * before dispatch, so callbacks run outside the lock.
 */
package com.garsadex.lifecyclemonitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.garsadex.sdk.utils.SFLogN;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Simple library for android to detect when an app goes to background and comes to foreground
 * <p>
 * You must call Foreground.init method with application argument to use library.
 * For example: Put <br/>
 * </p><pre>Foreground.init(getApplication());</pre> in {@link Application#onCreate()}<br/>
 * Inside any activity you may want to know whether the app went to background or not:<br/>
 * <pre>Foreground.get().isForeground()</pre> or <pre>Foreground.get().isBackground()</pre><br/>
 * You may register listener to follow events:<br/>
 * <pre>Foreground.get().addListener(listener);</pre><br/>
 * Do not forget to unregister listener in {@link Activity#onDestroy()} to prevent memory leak:<br/>
 * <pre>Foreground.get().removeListener(listener);</pre><br/>
 *
 */

public class Foreground implements SFBaseActivityLifeCycleCallbacks {

	public static final String TAG = "Foreground-sdk";
	/**
	 * Milliseconds between a pause and the background check; a start, resume or stop within this
	 * window cancels the check.
	 */
	public static final long CHECK_DELAY = 2000;

	public static interface Listener {
		public void onBecameForeground();

		public void onBecameBackground();

	}

	private static Foreground instance;

	/**
	 * Starts false; set true on resume or start, and set false only by onActivityCeased.
	 */
	private boolean foreground;

	/**
	 * Last started or resumed activity, compared by identity in onActivityCeased and cleared when
	 * that activity is destroyed.
	 */
	private Activity current;

	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread whose first get
	 * call creates the instance; that thread must have one.
	 */
	private Handler handler = new Handler();
	/**
	 * Guarded by this; addListener keeps it free of duplicates.
	 */
	private java.util.ArrayList<Listener> listeners = new java.util.ArrayList<Foreground.Listener>(
			4);
	/**
	 * Guarded by this; duplicates are allowed.
	 */
	private java.util.ArrayList<SFBaseActivityLifeCycleCallbacks> mProxyListeners = new java.util.ArrayList<SFBaseActivityLifeCycleCallbacks>(
			4);

	/**
	 * Latest background check posted by onActivityPaused; start, resume and stop remove it before
	 * acting.
	 */
	private Runnable check;

	/**
	 * Set on resume and cleared on pause, unlike current, which survives a pause.
	 */
	private Activity mForegroundActivity;

	/**
	 * Returns early when empty; otherwise calls each listener from the snapshot in registration
	 * order.
	 */
	private void dispatchBecameBackground() {

		Listener[] copys = null;
		synchronized (this) {
			if (listeners.isEmpty()) {
				return;
			}
			copys = new Listener[listeners.size()];
			listeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onBecameBackground();
		}

	}

	/**
	 * Same snapshot pattern as the background dispatch, but also logs each listener before calling
	 * it.
	 */
	private void dispatchBecameForeground() {

		Listener[] copys = null;
		synchronized (this) {
			if (listeners.isEmpty()) {
				SFLogN.debug(TAG, "listeners is Empty");
				return;
			}
			copys = new Listener[listeners.size()];
			listeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			Listener listener = copys[index];
			SFLogN.debug(TAG, "dispatchBecameForeground -- " + listener.toString());
			listener.onBecameForeground();
		}

	}

	/**
	 * This and each dispatchOnActivity method below snapshot mProxyListeners under the lock and
	 * forward one callback in insertion order.
	 */
	private void dispatchOnActivityCreated(Activity activity, Bundle bundle) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivityCreated(activity, bundle);
		}

	}

	private void dispatchOnActivityDestroyed(Activity activity) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivityDestroyed(activity);
		}

	}

	private void dispatchOnActivityPaused(Activity activity) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivityPaused(activity);
		}

	}

	private void dispatchOnActivityResumed(Activity activity) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivityResumed(activity);
		}

	}

	private void dispatchOnActivitySaveInstanceState(Activity activity,
			Bundle bundle) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivitySaveInstanceState(activity, bundle);
		}

	}

	private void dispatchOnActivityStarted(Activity activity) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivityStarted(activity);
		}

	}

	private void dispatchOnActivityStopped(Activity activity) {

		SFBaseActivityLifeCycleCallbacks[] copys = null;
		synchronized (this) {
			if (mProxyListeners.isEmpty()) {
				return;
			}
			copys = new SFBaseActivityLifeCycleCallbacks[mProxyListeners
					.size()];
			mProxyListeners.toArray(copys);
		}

		for (int index = 0; index < copys.length; ++index) {
			copys[index].onActivityStopped(activity);
		}

	}

	/**
	 * The returned instance receives no lifecycle callbacks until init registers it.
	 */
	public static Foreground get() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Registers the shared instance as lifecycle callbacks of the given
	 * application; best called from {@link Application#onCreate()}.
	 *
	 * @param application
	 * @return initialized foreground instance
	 */
	public static Foreground init(Application application) {
		SFLogN.info(TAG, "Foreground init");
		Foreground instance = get();
		application.registerActivityLifecycleCallbacks(instance);
		return instance;
	}

	/**
	 * Does nothing for a null activity from a cleared weak reference. Example: A opens B, B starts
	 * so current becomes B, then A stops; A is not current, so foreground stays true.
	 */
	private void onActivityCeased(Activity activity) {
		if (foreground && activity == current && activity != null
				&& !activity.isChangingConfigurations()) {
			foreground = false;
			SFLogN.warn(TAG, "went background");
			dispatchBecameBackground();
		}
	}

	public void addListener(Listener listener) {
		synchronized (this) {
			// contains compares with equals, so an equal listener counts as a duplicate and is
			// ignored.
			if (this.listeners.contains(listener)) {
				SFLogN.info(TAG, "addListener duplication");
				return;
			}

			listeners.add(listener);
		}
	}

	/**
	 * No duplicate check: a callback added twice receives every event twice.
	 */
	public void addProxyListener(SFBaseActivityLifeCycleCallbacks listener) {
		synchronized (this) {
			mProxyListeners.add(listener);
		}
	}

	public Activity getForegroundActivity() {
		return mForegroundActivity;
	}

	/**
	 * @return top activity of application or null
	 */
	public Activity getTopActivity() {
		return current;
	}

	public boolean isBackground() {
		return !foreground;
	}

	public boolean isForeground() {
		return foreground;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		dispatchOnActivityCreated(activity, bundle);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Clears current so no reference to a destroyed activity remains; getTopActivity returns
		// null until another start or resume.
		if (current == activity) {
			current = null;
		}
		dispatchOnActivityDestroyed(activity);
	}

	@Override
	public void onActivityPaused(final Activity activity) {

		dispatchOnActivityPaused(activity);
		SFLogN.info(TAG, "onActivityPaused:" + activity);
		mForegroundActivity = null;
		// A configuration change recreates the activity at once, so no background check is
		// scheduled for it.
		if (!activity.isChangingConfigurations()) {

			// The weak reference lets the activity be collected while the check waits;
			// onActivityCeased then gets null and does nothing.
			final WeakReference<Activity> ref = new WeakReference<Activity>(
					activity);

			check = new Runnable() {
				@Override
				public void run() {
					onActivityCeased(ref.get());
				}
			};
			// Runs on the handler's Looper after CHECK_DELAY ms unless start, resume or stop
			// removes it first.
			handler.postDelayed(check, CHECK_DELAY);
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		SFLogN.info(TAG, "onActivityResumed:" + activity);
		current = activity;
		mForegroundActivity = activity;
		// Cancels the check from an earlier pause, as when moving between activities within 2000
		// ms.
		if (check != null) {
			handler.removeCallbacks(check);
		}

		// Here the flag is set before listeners are notified, while onActivityStarted notifies
		// them first.
		if (!foreground && activity != null
				&& !activity.isChangingConfigurations()) {
			foreground = true;
			SFLogN.warn(TAG, "AppLock became foreground start!");
			dispatchBecameForeground();
			SFLogN.warn(TAG, "AppLock became foreground end!");
		}

		// Set even when the condition above failed, so a resume during a configuration change
		// marks the app foreground without notifying listeners.
		foreground = true;
		dispatchOnActivityResumed(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		dispatchOnActivitySaveInstanceState(activity, bundle);
	}

	@Override
	public void onActivityStarted(Activity activity) {

		current = activity;
		if (check != null) {
			handler.removeCallbacks(check);
		}

		// The flag is set only after dispatch, so a listener calling isForeground inside
		// onBecameForeground still sees false on this path.
		if (!foreground && activity != null
				&& !activity.isChangingConfigurations()) {
			SFLogN.warn(TAG, "AppLock became foreground start!");
			dispatchBecameForeground();
			SFLogN.warn(TAG, "AppLock became foreground end!");
			foreground = true;
		}

		dispatchOnActivityStarted(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {

		// The pending check is dropped because onActivityCeased runs immediately with this
		// activity.
		if (check != null) {
			handler.removeCallbacks(check);
		}

		onActivityCeased(activity);
		dispatchOnActivityStopped(activity);

	}

	/**
	 * Removes the first equal listener; does nothing if none was added.
	 */
	public void removeListener(Listener listener) {
		synchronized (this) {
			listeners.remove(listener);
		}
	}

	public void removeProxyListener(SFBaseActivityLifeCycleCallbacks listener) {
		synchronized (this) {
			mProxyListeners.remove(listener);
		}
	}

	/**
	 * Creates the instance, and with it the Handler, on the first get call.
	 */
	private static class InstanceHolder {
		static final Foreground INSTANCE = new Foreground();
	}
}
