/*
 * Drives the SDK's shared instance through whole sessions. Each test starts the in-process
 * OfficeServer on a free port, initialises the SDK in VPN mode and installs one auth listener that
 * records every callback as a string in heard. The tests read heard straight after the calls, with
 * no waiting, so they rely on each callback having run by the time its call returns. tearDown logs
 * out before it stops the server, so every test begins signed out even though the instance
 * outlives each test.
 */
package com.garsadex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.Internal.MobileSecurity;
import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthStatus;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFBaseMessage;
import com.garsadex.sdk.base.SFException;
import com.garsadex.sdk.base.SFLogoutListener;
import com.garsadex.sdk.base.SFResetPasswordListener;
import com.garsadex.sdk.base.SFSDKMode;
import com.garsadex.sdk.base.SFSDKOptions;
import com.garsadex.sdk.base.SFVersionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telvobex.feep.server.OfficeServer;

/** The security SDK through its facade, against the native stand-ins and the gateway account of the server's seed. */
@RunWith(RobolectricTestRunner.class)
public class SFMobileSecurityTest {

    /**
     * getInstance hands back the one shared instance, so setUp has to initialise it again and
     * tearDown has to log it out for every test.
     */
    private final SFMobileSecurity sdk = SFMobileSecurity.getInstance();
    /** What the listeners heard, in order. */
    private final List<String> heard = new ArrayList<>();
    /**
     * The port that OfficeServer.start(0) chose; the select-line test uses it as the address that
     * answers.
     */
    private int port;

    /**
     * Progress and failure entries carry the auth type and the message's error text, so the
     * asserted strings show which factor failed and why; success is recorded bare.
     */
    private final SFAuthResultListener authListener = new SFAuthResultListener() {
        @Override
        public void onAuthProgress(SFAuthType type, SFBaseMessage msg) {
            heard.add("progress " + type + " " + msg.getErrStr());
        }

        @Override
        public void onAuthFailed(SFAuthType type, SFBaseMessage msg) {
            heard.add("failed " + type + " " + msg.getErrStr());
        }

        @Override
        public void onAuthSuccess(SFBaseMessage msg) {
            heard.add("success");
        }
    };

    @Before
    public void setUp() {
        // Port 0 lets the server pick a free port; the return value is the port that the URLs
        // built later must use.
        port = OfficeServer.start(0);
        sdk.initSDK(RuntimeEnvironment.getApplication(), SFSDKMode.MODE_VPN, 0, null);
        sdk.setAuthResultListener(authListener);
    }

    @After
    public void tearDown() {
        // Logs out while the server is still up, so the next test starts from a signed-out SDK.
        sdk.logout();
        OfficeServer.stop();
    }

    @Test
    public void startsOnceIsConfiguredAndCloses() throws Exception {
        assertNotNull(GarsadexCore.getContext());
        assertEquals("1.0", sdk.getSdkVersion());
        assertTrue(sdk.getVersionConf().contains("\"sdkVersion\":\"1.0\""));
        sdk.setSDKOptions(SFSDKOptions.OPTIONS_KEY_LANGUAGE, "{\"language\":\"zh_CN\"}");
        assertEquals("{\"language\":\"zh_CN\"}", sdk.getOptions(SFSDKOptions.OPTIONS_KEY_LANGUAGE));
        // A plain string, unlike the JSON object above, is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> sdk.setSDKOptions(SFSDKOptions.OPTIONS_KEY_LANGUAGE, "zh_CN"));
        // No login has happened in this test yet, so login_state reads 0.
        assertEquals("0", sdk.getInternalConf("login_state"));

        sdk.close();
        // Once closed, calls throw SFException; getSdkVersion serves as the probe.
        assertThrows(SFException.class, sdk::getSdkVersion);
        // A closed SDK stays closed for the process (initSDK's guard is static); the next tests get a new one.
        Field inited = MobileSecurity.class.getDeclaredField("mInited");
        // The field is static, as the comment above says, so the reflective write targets null
        // rather than an instance.
        inited.setAccessible(true);
        inited.set(null, false);
        sdk.initSDK(RuntimeEnvironment.getApplication(), SFSDKMode.MODE_VPN, 0, null);
        // The new SDK has no language option, so options set before close do not carry over.
        assertEquals(null, sdk.getOptions(SFSDKOptions.OPTIONS_KEY_LANGUAGE));
    }

    @Test
    public void passwordLoginSessionAndLogout() {
        SFLogoutListener logout = msg -> heard.add("logout " + msg.getErrStr());
        SFVersionListener version = (oldVersion, newVersion) -> heard.add("version " + oldVersion + "->" + newVersion);
        sdk.registerLogoutListener(logout);
        sdk.registerVersionChangedListener(version);
        // A blank address throws at once and is not reported through the listener, so heard gets
        // no entry for it.
        assertThrows(IllegalArgumentException.class, () -> sdk.startPasswordAuth(" ", "vpnuser", "vpn123456"));
        // An address with only a port can't be reached; this gives the first entry, failed with
        // "无法连接VPN网关".
        sdk.startPasswordAuth(":443", "vpnuser", "vpn123456");

        // A wrong password gives the second failure, with the user-name-or-password text, and
        // leaves the status at AuthStatusNone.
        sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "wrong");
        assertEquals(SFAuthStatus.AuthStatusNone, sdk.getAuthStatus());
        sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "vpn123456");
        assertTrue(sdk.isOnline());
        assertEquals(SFAuthStatus.AuthStatusAuthOk, sdk.getAuthStatus());
        // Because the logout listener is registered, this logout adds "logout 已注销" to heard.
        sdk.logout();
        assertFalse(sdk.isOnline());

        // The gateway answers with a new version at the next login.
        System.setProperty("garsadex.gateway.version", "2.0");
        // With the property set, this login both succeeds and reports the version change 1.0->2.0
        // to the version listener.
        sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "vpn123456");
        // Both listeners are removed before the last logout, so that logout adds nothing and the
        // expected list ends with success.
        sdk.unregisterLogoutListener(logout);
        sdk.unregisterVersionChangedListener(version);
        sdk.logout();
        // Six entries in call order: the unreachable address, the wrong password, the good login,
        // its logout, then the version change and the success of the second login.
        assertEquals("[failed AUTH_TYPE_PASSWORD 无法连接VPN网关, failed AUTH_TYPE_PASSWORD VPN用户名或密码错误, success, logout 已注销, version 1.0->2.0, success]", heard.toString());
    }

    @Test
    public void smsSecondFactorCancelAndPasswordReset() {
        // With this property the gateway asks for an SMS code after the password, and 246810 is
        // the code it accepts; finally clears it so later logins need only a password.
        System.setProperty("garsadex.gateway.sms", "246810");
        try {
            sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "vpn123456");
            assertEquals(SFAuthStatus.AuthStatusSecondary, sdk.getAuthStatus());
            // Asking for the code again reports success, giving "sms again true".
            sdk.regetSmsCode((success, msg) -> heard.add("sms again " + success));
            // A wrong code gives a failed SMS entry and does not end the login.
            sdk.doSecondaryAuth(SFAuthType.AUTH_TYPE_SMS, Collections.singletonMap("svpn_inputsms", "111111"));
            // Cancelling drops the half-finished login back to AuthStatusNone. After that,
            // secondary auth throws instead of reaching the listener, even with the right code.
            sdk.cancelAuth();
            assertEquals(SFAuthStatus.AuthStatusNone, sdk.getAuthStatus());
            assertThrows(SFException.class, () -> sdk.doSecondaryAuth(SFAuthType.AUTH_TYPE_SMS, Collections.singletonMap("svpn_inputsms", "246810")));

            // A fresh login asks for the code again, which is the second progress entry, and the
            // right code completes it.
            sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "vpn123456");
            sdk.doSecondaryAuth(SFAuthType.AUTH_TYPE_SMS, Collections.singletonMap("svpn_inputsms", "246810"));
        } finally {
            System.clearProperty("garsadex.gateway.sms");
        }
        assertTrue(sdk.isOnline());
        assertTrue(sdk.allowResetPassword());
        SFResetPasswordListener reset = new SFResetPasswordListener() {
            @Override
            public void onResetPasswordSuccess() {
                heard.add("reset");
            }

            @Override
            public void onResetPasswordFailed(SFBaseMessage msg) {
                heard.add("reset failed " + msg.getErrStr());
            }
        };
        // A wrong old password reports "reset failed 原密码错误"; the next call, with the right one,
        // reports "reset".
        sdk.resetPassword("vpn000000", "newpass1", reset);
        sdk.resetPassword("vpn123456", "newpass1", reset);
        sdk.logout();
        // The SMS property is cleared by now, so the new password alone signs in and gives the
        // final success.
        sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "newpass1");
        assertEquals("[progress AUTH_TYPE_SMS 请输入短信验证码, sms again true, failed AUTH_TYPE_SMS 短信验证码错误, "
                + "progress AUTH_TYPE_SMS 请输入短信验证码, success, reset failed 原密码错误, reset, success]", heard.toString());
    }

    @Test
    public void selectLinePicksTheFirstAddressThatAnswers() throws Exception {
        int closed;
        // Binds a free port and closes it at once, which leaves a port with nothing listening on
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Two candidates split by ';': the closed port fails and the server's port answers, so the
        // callback gets errCode 0 with that URL.
        sdk.startSelectLine("https://127.0.0.1:" + closed + ";https://127.0.0.1:" + port, (errCode, url) -> heard.add(errCode + " " + url));
        // A single unreachable address gives errCode 7 and no URL, which heard shows as "7 ".
        sdk.startSelectLine("127.0.0.1:" + closed, (errCode, url) -> heard.add(errCode + " " + url));
        assertEquals("[0 https://127.0.0.1:" + port + ", 7 ]", heard.toString());
        // The failed second selection does not replace the line that was found first.
        assertEquals("https://127.0.0.1:" + port, sdk.getSelectLineUrl());
    }
}
