package cn.telvobex.feep.core.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar helpers: a see-through, tinted bar over the content, and dark status icons. */
public class FEStatusBar {

    /**
     * Lays the content out under the status bar and tints the bar with the given colour (0 leaves
     * it fully transparent). A light colour also switches the status icons to dark.
     */
    public static void setupStatusBar(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Color.alpha(color) > 0 && isLight(color) && canModifyStatusBar(window)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    /** Switches the status icons to dark; returns whether this system allows it. */
    public static boolean setDarkStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (!canModifyStatusBar(window)) {
            return false;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /** Whether the status icon colour can be changed (Android 6.0 and later). */
    public static boolean canModifyStatusBar(Window window) {
        return window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean isLight(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
    }
}
