/*
 * Lets the app supply, for each function id, the icon, screen class and tab that this package
 * looks up.
 */
package cn.telvobex.feep.core.function;

import android.app.Activity;

/** The app's own table of function ids: their icons, screens and work tabs. */
public interface FunctionProvider {

    /** -1 when the id has no icon. */
    int getIconRes(int id);

    /**
     * FeatureSwitch passes on whatever this returns, null included.
     */
    Class<? extends Activity> getActivityClass(int id);

    /** null when the id has no work tab. */
    FunctionTab getTab(int id);
}
