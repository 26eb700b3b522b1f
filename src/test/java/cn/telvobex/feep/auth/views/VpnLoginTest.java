/*
 * Drives logins with the VPN enabled in the saved user settings, through both the fingerprint
 * screen and the password screen, against the security SDK. setUp first logs in by password so
 * that a saved user record exists. saveVpnSetting then reads and rewrites that record, so it only
 * works after that login. The helpers build activities and trigger the shadow sensor in a fixed
 * order. Each test then inspects SDK state through SFMobileSecurity's singleton, and tearDown logs
 * the VPN out before the shared cleanup so an online session does not carry into the next test.
 */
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
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import com.garsadex.sdk.SFMobileSecurity;
import com.garsadex.sdk.SFMobileSecurityDeviceTest;
import com.garsadex.vpn.business.TunnelService;
import com.garsadex.vpn.business.VpnServiceManager;
import com.garsadex.vpn.config.TunConfig;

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
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.AuthPresenter;
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.auth.server.setting.ServerSetting;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.more.SettingActivity;

/** A user whose saved settings turn the VPN on logs in (by fingerprint, by password) through the security SDK's VPN login. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class VpnLoginTest {

    /**
     * Robolectric's fingerprint shadow, kept so the tests can report a match after a login screen
     * has started listening.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() throws Exception {
        // Reuses the password-login fixture's setup, then logs in once so
        // UserInfoTableUtils.find() has a saved user. After that, USER_ID is overwritten, so the
        // fingerprint screen has a saved account to log in again.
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
        // Logs the VPN out first: tests such as the successful logins leave the SDK online, and
        // the shared cleanup comes after it.
        AuthPresenter.logoutVpn();
        NewLoginActivityTest.cleanUp();
    }

    /** Saves VPN on with this gateway address and account, as the server-address screen does (the seeded account is vpnuser). */
    static void saveVpnSetting(String address, String vpnUser, String vpnPassword) {
        // Wraps the saved user record, so a password login must already have run; otherwise there
        // is no record to update. Port is always "443". Calling this again overwrites the previous
        // VPN settings, which the password-login test relies on between its two attempts.
        ServerSetting setting = new ServerSetting(UserInfoTableUtils.find());
        setting.setVpnConfig(true, address, "443", vpnUser, vpnPassword);
        setting.saveUser();
    }

    /** Saves the VPN settings with the server's address as the gateway's, then a finger matches. */
    FingerprintLoginActivity fingerprintLoginWithVpn(String vpnUser, String vpnPassword) {
        // Uses the server's own address as the gateway's, so the gateway is reached at the same
        // host as the app server.
        saveVpnSetting(UserInfoTableUtils.find().getServerAddress(), vpnUser, vpnPassword);
        FingerprintLoginActivity activity = Robolectric.buildActivity(FingerprintLoginActivity.class).setup().get();
        // The activity has to be set up first, because that is when it registers its
        // authentication callback; the shadow delivers the success to that pending callback.
        sensor.authenticationSucceeds();
        return activity;
    }

    @Test
    public void theVpnLoginLeadsToTheAppsLoginAndTheMainScreenAndLogoutTakesTheVpnOffline() throws Exception {
        FingerprintLoginActivity activity = fingerprintLoginWithVpn("vpnuser", "vpn123456");
        // The successful path finishes asynchronously after the VPN and app logins, so the test
        // polls isFinishing instead of asserting at once.
        NewLoginActivityTest.await(activity::isFinishing);

        assertTrue(SFMobileSecurity.getInstance().isOnline());
        assertEquals("vpnuser", SFMobileSecurity.getInstance().getInternalConf("user"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Compares the route annotation of the started class rather than a class name, so the
        // check follows whatever activity is bound to the home route.
        assertEquals("/main/home", Class.forName(started.getComponent().getClassName()).getAnnotation(Route.class).value());
        assertEquals("u1001", FeepCore.getCircleTransformation().getUserId());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logs out the way a user would: the exit entry on the settings screen, then the positive
        // button of its confirmation dialog.
        settings.findViewById(com.hyphenate.chatui.R.id.tv_exit_login).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so that work posted by the logout runs before the SDK's online
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SFMobileSecurity.getInstance().isOnline());
    }

    @Test
    public void aWrongVpnPasswordShowsTheGatewaysRefusalAndTheRetryPrompt() {
        FingerprintLoginActivity activity = fingerprintLoginWithVpn("vpnuser", "654321");

        // No waiting is needed: by the time authenticationSucceeds returns, the gateway's refusal
        // is already on the error prompt, and the screen stays open for another try.
        assertEquals("VPN用户名或密码错误", ((TextView) activity.findViewById(R.id.tv_error_prompt)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_retry_prompt).getVisibility());
        assertFalse(activity.isFinishing());
        assertFalse(SFMobileSecurity.getInstance().isOnline());
    }

    @Test
    public void thePasswordLoginWithVpnOnLogsInToTheVpnFirstAndShowsItsRefusalOnTheLoginScreen() throws Exception {
        String server = UserInfoTableUtils.find().getServerAddress();
        saveVpnSetting(server, "vpnuser", "654321");
        // With a wrong VPN password, the password login stops at the VPN step: the gateway's
        // refusal appears in the login screen's own prompt and the SDK stays offline.
        NewLoginActivity refused = NewLoginActivityTest.login("zhangsan", "123456");
        assertEquals("VPN用户名或密码错误", ((TextView) refused.findViewById(R.id.tv_prompt)).getText().toString());
        assertFalse(refused.isFinishing());
        assertFalse(SFMobileSecurity.getInstance().isOnline());

        // Same account and gateway, corrected VPN password; this time the login finishes and the
        // SDK is online as the VPN user.
        saveVpnSetting(server, "vpnuser", "vpn123456");
        NewLoginActivity login = NewLoginActivityTest.login("zhangsan", "123456");
        assertTrue(login.isFinishing());
        assertTrue(SFMobileSecurity.getInstance().isOnline());
        assertEquals("vpnuser", SFMobileSecurity.getInstance().getInternalConf("user"));
    }

    @Test
    public void aGatewayGivenByNameGetsTheTunnelsRoutes() throws Exception {
        // The gateway gives the account this machine's address (the server setting's) as its address in the VPN.
        String virtualIp = UserInfoTableUtils.find().getServerAddress();
        saveVpnSetting("localhost", "vpnuser", "vpn123456");
        // Sets the virtual address the gateway hands to the account, only for the duration of the
        // login; the finally block clears it even if the login throws, so later tests don't see
        // it.
        System.setProperty("garsadex.gateway.virtual_ip", virtualIp);
        try {
            NewLoginActivityTest.login("zhangsan", "123456");
        } finally {
            System.clearProperty("garsadex.gateway.virtual_ip");
        }
        // The system's part, played here: the tunnel service starts (its tun, VpnService.Builder, can't run on the JVM)
        // and the VPN permission is there; the tunnel then opens with its routes.
        List<TunConfig> opened = new CopyOnWriteArrayList<>();
        // A null prepare result means the VPN permission is already granted, so the SDK can go on
        // to open the tunnel.
        ShadowVpnService.setPrepareResult(null);
        // The test waits until the SDK is waiting for the tunnel service before it announces that
        // the service started; announcing it earlier could find no waiter.
        SFMobileSecurityDeviceTest.awaitTunnelStartWaiting();
        VpnServiceManager.getInstance().onServiceStart(new TunnelService.IManager() {
            @Override
            public ParcelFileDescriptor openTunnel(TunConfig config) {
                opened.add(config);
                // No real tun descriptor exists on the JVM, so null is returned after the tunnel
                // config is recorded.
                return null;
            }

            @Override
            public void closeTunnel() {
            }

            @Override
            public boolean protect(int fd) {
                // Reports every socket as protected, so the SDK treats its own connections as kept
                // outside the tunnel.
                return true;
            }
        });
        // The tunnel opens on another thread, so the test polls until a config arrives and stops
        // the service before it inspects that first config.
        NewLoginActivityTest.await(() -> !opened.isEmpty());
        VpnServiceManager.getInstance().onServiceStop();
        assertEquals(virtualIp, opened.get(0).virIp);
        assertFalse(opened.get(0).routes.isEmpty());
    }
}
