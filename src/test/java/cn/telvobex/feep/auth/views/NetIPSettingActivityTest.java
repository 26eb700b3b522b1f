/*
 * Tests the server settings screen. It covers saving a reachable server over http or https,
 * rejecting an unreachable port or a malformed host with a toast, keeping the working server and
 * its keystore after a failed switch, and filling the form from a scanned code. Each case starts
 * from cleanUp and a fresh server with the policy preference set. submit fills the address, port
 * and https switch and presses confirm. A success finishes the activity with result 200; a failure
 * only shows the unreachable toast.
 */
package cn.telvobex.feep.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.net.ServerSocket;
import java.security.KeyStore;

import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.server.OfficeServer;

import static cn.telvobex.feep.auth.login.NewLoginActivityTest.await;
import static cn.telvobex.feep.auth.login.NewLoginActivityTest.login;

@RunWith(RobolectricTestRunner.class)
public class NetIPSettingActivityTest {

    private int port;

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
        port = OfficeServer.start(0);
        PreferenceUtils.put("agree_policy", true);
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    /**
     * Binds a free port and releases it at once, giving a port where connections should be refused
     * while no one else takes it.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static NetIPSettingActivity submit(String host, int port, boolean https) {
        NetIPSettingActivity activity = Robolectric.buildActivity(NetIPSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ip_edit_address)).setText(host);
        ((EditText) activity.findViewById(R.id.ip_edit_port)).setText(String.valueOf(port));
        ((UISwitchButton) activity.findViewById(R.id.ip_https)).setChecked(https);
        activity.findViewById(R.id.auth_confirm).performClick();
        return activity;
    }

    @Test
    public void savedSettingsAreUsedByTheNextRequest() throws Exception {
        // The environment starts on a closed port, so only the newly saved settings can make the
        // later login work.
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(closedPort())).setHttps(false).build();

        NetIPSettingActivity activity = submit("127.0.0.1", port, false);
        await(activity::isFinishing);

        // 200 is the result code the screen sets when a save succeeds.
        assertEquals(200, shadowOf(activity).getResultCode());
        assertEquals("http://127.0.0.1:" + port, AppEnvironment.getInstance().getServerAddress());
        // The port is saved in the user info table as well as in the live environment.
        assertEquals(String.valueOf(port), UserInfoTableUtils.find().getServerPort());
        NewLoginActivity login = login("wangwu", "123456");
        assertTrue(login.isFinishing());
    }

    @Test
    public void withHttpsTheServersKeystoreIsFetchedAndTheLoginGoesOverTls() throws Exception {
        // With https on, the screen fetches the server's keystore before saving, and the login
        // then uses it for TLS.
        NetIPSettingActivity activity = submit("127.0.0.1", port, true);
        await(activity::isFinishing);

        assertEquals("https://127.0.0.1:" + port, AppEnvironment.getInstance().getServerAddress());
        NewLoginActivity login = login("wangwu", "123456");
        assertTrue(login.isFinishing());
    }

    @Test
    public void anUnreachableServerIsNotKept() throws Exception {
        // The environment starts on the working server, so the last assertion can show it was not
        // replaced.
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();

        NetIPSettingActivity activity = submit("127.0.0.1", closedPort(), false);
        // Failure shows only as a toast, because the activity stays open.
        await(() -> ShadowToast.getLatestToast() != null);

        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.login_server_unreachable), ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:" + port, AppEnvironment.getInstance().getServerAddress());
    }

    @Test
    public void aFailedSwitchKeepsTheWorkingServerAndItsKeystore() throws Exception {
        // A successful https switch first, so a keystore from the working server is saved.
        await(submit("127.0.0.1", port, true)::isFinishing);
        String working = AppEnvironment.getInstance().getServerAddress();

        // The toast is reset so the wait below catches the new toast, not the one already shown.
        ShadowToast.reset();
        submit("127.0.0.1", closedPort(), true);
        await(() -> ShadowToast.getLatestToast() != null);
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(FeepCore.getServiceProvider().getKeyStoreInfo())) {
            keyStore.load(in, null);
        }
        // The earlier keystore is still present and loadable after the failed download.
        assertTrue(keyStore.isCertificateEntry("feep"));

        // A host that makes no URL fails like an unreachable one.
        ShadowToast.reset();
        // The space keeps the host from forming a valid URL.
        NetIPSettingActivity activity = submit("bad host", port, false);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.login_server_unreachable), ShadowToast.getTextOfLatestToast());
        // The working server address from the first switch is still in force after both failures.
        assertEquals(working, AppEnvironment.getInstance().getServerAddress());
    }

    @Test
    public void aScannedCodeFillsTheSettings() {
        // The camera permission is granted so the capture button starts the scanner instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NetIPSettingActivity activity = Robolectric.buildActivity(NetIPSettingActivity.class).setup().get();

        activity.findViewById(R.id.ip_setting_capture).performClick();
        // The scanner is started for a result, so its intent is read from the for-result queue.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers a result as if CaptureActivity had returned this JSON text in its result extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT,
                "{\"ip\":\"office.example\",\"port\":\"8443\",\"https\":true,\"openVpn\":false}"));

        assertEquals("office.example", ((EditText) activity.findViewById(R.id.ip_edit_address)).getText().toString());
        assertEquals("8443", ((EditText) activity.findViewById(R.id.ip_edit_port)).getText().toString());
        assertTrue(((UISwitchButton) activity.findViewById(R.id.ip_https)).isChecked());
        // The JSON's https flag turns the https switch on, and openVpn false leaves the VPN switch
        // off.
        assertFalse(((UISwitchButton) activity.findViewById(R.id.ip_vpn)).isChecked());
    }
}
