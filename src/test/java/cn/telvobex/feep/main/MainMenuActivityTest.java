/*
 * Opens MainMenuActivity through the FRouter route "/main/menu" from a plain caller activity, with
 * menu_dialog_type set to "appoval_dialog_menu". The menu is then built from the recorded intent
 * and its grid laid out by hand so both entries exist as children. Clicking the first entry,
 * titled with the new collaboration string, must start the activity FeatureSwitch maps to 8 and
 * finish the menu.
 */
package cn.telvobex.feep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.squirtlez.frouter.FRouter;

import com.hyphenate.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    public void approvalMenuOpensTheScreenOfThePickedEntryAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // go() starts the activity through the caller, so the caller's shadow records the intent
        // instead of running the menu.
        FRouter.build(caller, "/main/menu").withString("menu_dialog_type", "appoval_dialog_menu").go();
        Intent opened = shadowOf(caller).getNextStartedActivity();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, opened).setup().get();

        RecyclerView grid = menu.findViewById(R.id.recyclerview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // This menu type shows exactly two entries once the grid is laid out at 1080 by 1920
        // pixels.
        assertEquals(2, grid.getChildCount());
        View write = grid.getChildAt(0);
        assertEquals(menu.getString(R.string.main_menu_new_collaboration), ((TextView) write.findViewById(R.id.title)).getText().toString());

        write.performClick();
        // Runs main-looper tasks due in the next 100 ms, so a start or finish posted with a short
        // delay after the click happens before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(FeatureSwitch.getActivityClass(8).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
