package cn.telvobex.feep.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garsadex.sdk.SFMobileSecurity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.auth.server.setting.ServerSetting;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.more.SettingActivity;

/** A user whose saved settings turn the VPN on logs in by fingerprint through the security SDK's VPN login. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class VpnLoginTest {

    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() throws Exception {
        new NewLoginActivityTest().setUp();
        FingerprintManager manager = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        sensor = Shadow.extract(manager);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        NewLoginActivityTest.login("zhangsan", "123456");
        PreferenceUtils.put("USER_ID", "");
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    /** Saves the VPN settings as the server-address screen does (the seeded gateway account is vpnuser), then a finger matches. */
    FingerprintLoginActivity fingerprintLoginWithVpn(String vpnPassword) {
        UserBean user = UserInfoTableUtils.find();
        ServerSetting setting = new ServerSetting(user);
        setting.setVpnConfig(true, user.getServerAddress(), "443", "vpnuser", vpnPassword);
        setting.saveUser();
        FingerprintLoginActivity activity = Robolectric.buildActivity(FingerprintLoginActivity.class).setup().get();
        sensor.authenticationSucceeds();
        return activity;
    }

    @Test
    public void theVpnLoginLeadsToTheAppsLoginAndTheMainScreenAndLogoutTakesTheVpnOffline() throws Exception {
        FingerprintLoginActivity activity = fingerprintLoginWithVpn("vpn123456");
        NewLoginActivityTest.await(activity::isFinishing);

        assertTrue(SFMobileSecurity.getInstance().isOnline());
        assertEquals("vpnuser", SFMobileSecurity.getInstance().getInternalConf("user"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("/main/home", Class.forName(started.getComponent().getClassName()).getAnnotation(Route.class).value());
        assertEquals("u1001", FeepCore.getCircleTransformation().getUserId());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.hyphenate.chatui.R.id.tv_exit_login).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SFMobileSecurity.getInstance().isOnline());
    }

    @Test
    public void aWrongVpnPasswordShowsTheGatewaysRefusalAndTheRetryPrompt() {
        FingerprintLoginActivity activity = fingerprintLoginWithVpn("654321");

        assertEquals("VPN用户名或密码错误", ((TextView) activity.findViewById(R.id.tv_error_prompt)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_retry_prompt).getVisibility());
        assertFalse(activity.isFinishing());
        assertFalse(SFMobileSecurity.getInstance().isOnline());
    }
}
