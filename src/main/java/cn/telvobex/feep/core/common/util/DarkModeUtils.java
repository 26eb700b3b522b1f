/*
 * Maps the stored dark-mode preference onto AppCompat's global night mode, and checks whether a
 * context currently renders in night mode.
 */
package cn.telvobex.feep.core.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public class DarkModeUtils {

    public static void applyNightMode() {
        String preMode = PreferenceUtils.get("pre_dark_mode", "default");
        switch (preMode) {
            // Covers the stored value "default" and any unrecognised string. Below Android 10 it
            // leaves the night mode unchanged.
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    public static boolean isDarkMode(Context context) {
        // Masking uiMode keeps only the night bits, so other UI mode flags do not affect the
        // comparison.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

}
