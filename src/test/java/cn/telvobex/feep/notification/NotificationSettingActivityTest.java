/*
 * Checks that the master switch in row 0 turns every notification kind off and that the choice is
 * stored. Row 2 must go off at once. A reopened screen must show all four rows off. switchAt lays
 * the list out before reading a row, because rows exist only after layout.
 */
package cn.telvobex.feep.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.views.UISwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    private static UISwitchButton switchAt(NotificationSettingActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.notification_setting_list);
        // Exact 1080 by 1920 specs give the list room for the four rows, and layout attaches them
        // so getChildAt can reach them; a child index matches the adapter position only while the
        // list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position).findViewById(R.id.switch_notification_action);
    }

    @Test
    public void turningAllNotificationsOffTurnsEveryKindOffAndIsKeptForTheNextVisit() {
        ActivityController<NotificationSettingActivity> controller = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        assertTrue(switchAt(controller.get(), 2).isChecked());

        switchAt(controller.get(), 0).setChecked(false);
        assertFalse(switchAt(controller.get(), 2).isChecked());
        // The first instance goes through its full shutdown before the second is built, so the
        // reopened screen must read the stored state.
        controller.pause().stop().destroy();

        NotificationSettingActivity reopened = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            assertFalse(switchAt(reopened, i).isChecked());
        }
    }
}
