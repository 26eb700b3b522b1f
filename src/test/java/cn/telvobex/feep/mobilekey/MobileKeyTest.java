package cn.telvobex.feep.mobilekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.server.OfficeServer;

@RunWith(RobolectricTestRunner.class)
public class MobileKeyTest {

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) ((ViewGroup) activity.findViewById(field)).getChildAt(1)).setText(text);
    }

    private static MokeyModifyPwActivity changeOnServer(String old, String password) {
        MokeyModifyPwActivity activity = Robolectric.buildActivity(MokeyModifyPwActivity.class).setup().get();
        type(activity, R.id.oldPassword, old);
        type(activity, R.id.newPassword, password);
        type(activity, R.id.confirmPassword, password);
        activity.findViewById(R.id.bottomButton).performClick();
        return activity;
    }

    @Test
    public void theKeyPasswordChangesOnTheServerOnlyWithTheRightOldOne() throws Exception {
        new NewLoginActivityTest().setUp();
        NewLoginActivityTest.login("wangwu", "123456");

        MokeyModifyPwActivity wrong = changeOnServer("key000000", "key_654321");
        NewLoginActivityTest.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(wrong.isFinishing());

        MokeyModifyPwActivity right = changeOnServer("key123456", "key_654321");
        NewLoginActivityTest.await(right::isFinishing);
        assertEquals("key_654321", OfficeServer.store().table("accounts").get(2).get("mokeyPassword").getAsString());
    }

    @Test
    public void activatingAKeyAsksForItsPasswordAndMarksTheKey() {
        MobileKeyActivity keys = Robolectric.buildActivity(MobileKeyActivity.class).setup().get();
        keys.findViewById(R.id.mokey_activate).performClick();
        Intent ask = shadowOf(keys).getNextStartedActivityForResult().intent;
        assertEquals(1, ask.getIntExtra("type", 0));

        MokeyModifyPwActivity set = Robolectric.buildActivity(MokeyModifyPwActivity.class, ask).setup().get();
        type(set, R.id.newPassword, "abc_123");
        type(set, R.id.confirmPassword, "abc_123");
        set.findViewById(R.id.bottomButton).performClick();
        shadowOf(keys).receiveResult(ask, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());

        assertTrue(PreferenceUtils.get("mokey_exist", false));
        assertTrue(PreferenceUtils.get("mokey_activate", false));
        assertEquals(keys.getString(R.string.userinfo_activate_mokey), ShadowToast.getTextOfLatestToast());
    }
}
