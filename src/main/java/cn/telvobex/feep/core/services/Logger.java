/*
 * Declares screen-stack and app-lock operations only; no logging method is part of it.
 */
package cn.telvobex.feep.core.services;

/** The app's record of open screens: it finishes them, goes back to login and runs the app lock. */
public interface Logger {

    /** Opens the login screen on a cleared stack and finishes every other screen. */
    void backToLogin(boolean outLineTime);

    /**
     * Finishes screens without opening login, unlike backToLogin.
     */
    void finishAll();

    /** 3: the app lock was lifted. */
    void postEvent(int event);

    /** Drops the app-lock state. */
    void reset();

    /** Logout: drops the app-lock state and goes back to login. */
    void clear();

    /**
     * Tells whether a screen of this class is currently recorded.
     */
    boolean isActivityExist(Class<?> activityClass);
}
