package cn.telvobex.feep.core.services;

/** The app's record of open screens: it finishes them, goes back to login and runs the app lock. */
public interface Logger {

    void backToLogin(boolean outLineTime);

    void finishAll();

    void postEvent(int event);

    void reset();

    void flush();

    void clear();

    boolean isActivityExist(Class<?> activityClass);
}
