/*
 * Exercises the dark-mode screen through the pre_dark_mode preference. A stored "dark" must show
 * the dark preview with the switch unchecked. A new choice must leave the preference unset while
 * the restart dialog is open. The application's onCreate must turn a stored "dark" into
 * AppCompat's night mode. The finish helper presses the toolbar's finish label, which is how the
 * tests leave the screen.
 */
package cn.telvobex.feep.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/** Leaving asks to restart only when the choice differs from the saved one (the restart itself ends the process). */
@RunWith(RobolectricTestRunner.class)
public class DarkThemeActivityTest {

    @Before
    public void freshPreferences() throws Exception {
        // Preferences are wiped before every test, so a mode saved by one test cannot decide what
        // the next one sees.
        OfficeTestSupport.forgetPreferences();
    }

    private static void finish(DarkThemeActivity activity) {
        // The finish control is located by its label text inside the toolbar; found.get(0) throws
        // if no view carries that text.
        FEToolbar toolbar = activity.findViewById(cn.telvobex.feep.core.R.id.toolBar);
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, activity.getString(R.string.finsh), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void savedChoiceIsShownAndLeavingUnchangedAsksNothing() {
        PreferenceUtils.put("pre_dark_mode", "dark");
        DarkThemeActivity activity = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // A stored dark mode appears as an unchecked switch, with only the dark preview image
        // visible.
        assertFalse(((UISwitchButton) activity.findViewById(R.id.bt_change_dark_mode)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_dark_model).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_normal_model).getVisibility());

        finish(activity);
        assertTrue(activity.isFinishing());
        // The choice equals the saved one, so leaving must finish at once with no dialog at all.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewChoiceAsksToRestartBeforeItIsSaved() {
        DarkThemeActivity activity = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        ((UISwitchButton) activity.findViewById(R.id.bt_change_dark_mode)).setChecked(false);
        activity.findViewById(R.id.rl_dark).performClick();

        finish(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Reading with the fallback "default" proves the key is still absent: nothing is saved
        // while the restart question is open.
        assertEquals("default", PreferenceUtils.get("pre_dark_mode", "default"));
    }

    @Test
    public void theSavedChoiceIsAppliedWhenTheAppStarts() throws Exception {
        PreferenceUtils.put("pre_dark_mode", "dark");
        // AppCompat would recreate the activities earlier tests left behind when the mode changes; at a real start there are none
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // Reflection reaches a private static field of AppCompatDelegate, so this step depends on
        // that field's name in the AppCompat library in use.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        try {
            // Calling onCreate again replays the app's startup path, which reads pre_dark_mode.
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // Resetting to FOLLOW_SYSTEM in finally keeps the process-wide night mode from
            // carrying into later tests, even when the assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
