/*
 * Checks that the chat settings screen keeps its switches per user. With USER_ID set, the speaker
 * switch starts on and is turned off. After the activity is destroyed, a fresh instance must show
 * speaker off and message notify still on.
 */
package cn.telvobex.feep.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import com.hyphenate.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    @Test
    public void aChangedSwitchIsStoredForTheUserAndShownNextTime() {
        // The switch values are stored for the current user, so USER_ID has to be set before the
        // activity reads them.
        PreferenceUtils.put("USER_ID", "u1001");
        ActivityController<ChatSettingActivity> controller = Robolectric.buildActivity(ChatSettingActivity.class).setup();
        UISwitchButton speaker = controller.get().findViewById(R.id.ec_switchbtn_speaker);
        assertTrue(speaker.isChecked());

        speaker.setChecked(false);
        // Running through pause, stop and destroy gives the activity its normal leaving path
        // before a second instance is built.
        controller.pause().stop().destroy();

        ChatSettingActivity reopened = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
        assertFalse(((UISwitchButton) reopened.findViewById(R.id.ec_switchbtn_speaker)).isChecked());
        assertTrue(((UISwitchButton) reopened.findViewById(R.id.ec_switchbtn_msg_notify)).isChecked());
    }
}
