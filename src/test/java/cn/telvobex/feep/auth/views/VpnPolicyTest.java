/*
 * Verifies that, after a fingerprint VPN login, the security SDK's sandbox applies the gateway's
 * seeded policy: a watermark, clipboard isolation, share and shortcut filtering, screenshot
 * blocking and foreground tracking. setUp builds a VpnLoginTest by hand, runs its setup, completes
 * a fingerprint login as the gateway user and keeps the intent for the main screen. Each test then
 * builds that main screen from the saved intent, or logs in again, and reads the resulting config
 * through ConfigManager. Policy checks call the activity thread's Instrumentation directly,
 * because newActivity is where an incoming intent becomes an activity instance.
 */
package cn.telvobex.feep.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.business.clipboard.DefaultClipBusinessV29;
import com.garsadex.sandbox.business.watermark.WatermarkView;
import com.garsadex.sandbox.config.ClipConfig;
import com.garsadex.sandbox.config.WatermarkConfig;
import com.garsadex.sandbox.ui.DisallowShareActivity;
import com.garsadex.sdk.SFMobileSecurity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;

/** After a VPN login the security SDK's sandbox applies the gateway's policy (the server's seed) to the app, and its
 *  lifecycle monitor follows the app's screens. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class VpnPolicyTest {

    /**
     * The fingerprint login screen; its window is checked for the screenshot block after the login
     * finishes.
     */
    private FingerprintLoginActivity login;
    /**
     * The intent the finished login started, replayed by the tests to build the main screen.
     */
    private Intent mainScreen;

    @Before
    public void setUp() throws Exception {
        // VpnLoginTest is used here as a plain object, so its setUp has to be called explicitly;
        // JUnit does not run it for this class.
        VpnLoginTest vpnLogin = new VpnLoginTest();
        vpnLogin.setUp();
        // The gateway's account is zhangsan's here: the seed's policy names vpnuser as its watermark's user.
        System.setProperty("garsadex.gateway.user", "zhangsan");
        login = vpnLogin.fingerprintLoginWithVpn("zhangsan", "vpn123456");
        NewLoginActivityTest.await(login::isFinishing);
        // Captured only after the login screen has finished, because the main-screen intent is
        // started at the end of the login.
        mainScreen = shadowOf(login).getNextStartedActivity();
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @Test
    public void theSeededPolicyMarksTheMainScreenAndIsolatesTheClipboardAndShares() throws Exception {
        // The watermark's window-session hook: a device's windows take their session from the field the hook replaced,
        // Robolectric's from its shadow, so the test hands the shadow the hooked session.
        ReflectionHelpers.setStaticField(ShadowWindowManagerGlobal.class, "windowSession",
                ReflectionHelpers.getStaticField(android.view.WindowManagerGlobal.class, "sWindowSession"));
        Activity main = Robolectric.buildActivity(Class.forName(mainScreen.getComponent().getClassName()).asSubclass(Activity.class),
                mainScreen).setup().get();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The watermark is expected as the decor view's last child, which is the one drawn on top
        // of the screen content.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof WatermarkView);
        WatermarkConfig mark = (WatermarkConfig) ConfigManager.getConfig("water_mark");
        assertEquals("zhangsan", mark.userName);
        assertEquals("内部资料", mark.text);
        // The policy must set the show-username bit; other bits in flags are ignored by this mask.
        assertTrue((mark.flags & WatermarkConfig.FLAG_SHOW_USERNAME) != 0);

        // Clipboard mode 12 (secure clipboard only, 4 characters to the system's): a copy here pastes back whole.
        ClipConfig clip = (ClipConfig) ConfigManager.getConfig("clipboard");
        assertEquals(12, clip.getMode());
        assertEquals(4, clip.getAllowCopyCharLength());
        DefaultClipBusinessV29 clipboard = DefaultClipBusinessV29.getInstance(null);
        // Ten characters are copied, more than the four allowed out to the system clipboard, yet
        // the paste inside the app returns all ten.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "0123456789"), main.getPackageName());
        assertEquals("0123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Share mode 12 with a white list: an app outside it may not share into this one, a listed one may.
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getInstrumentation");
        assertEquals(DisallowShareActivity.class, instrumentation.newActivity(main.getClassLoader(), main.getClass().getName(),
                share("com.other.notes")).getClass());
        assertEquals(main.getClass(), instrumentation.newActivity(main.getClassLoader(), main.getClass().getName(),
                share("cn.telvobex.partner")).getClass());
        // Shortcuts of the store's H5 apps: an unpublished one is refused, a published one gets its OAuth2 post data.
        assertEquals(DisallowShareActivity.class, instrumentation.newActivity(main.getClassLoader(), main.getClass().getName(),
                new Intent(Intent.ACTION_VIEW).putExtra("EasyApp.H5.AppId", "h5-3001")).getClass());
        // The intent is kept in a variable because newActivity adds the OAuth2 post data to it,
        // and the bundle is read from it afterwards.
        Intent travel = new Intent(Intent.ACTION_VIEW).putExtra("EasyApp.H5.AppId", "h5-3002");
        assertEquals(main.getClass(), instrumentation.newActivity(main.getClassLoader(), main.getClass().getName(), travel).getClass());
        assertEquals("feep-mobile", travel.getBundleExtra("h5_oauth2_post_data").getString("client_id"));
    }

    @Test
    public void theScreenshotBlockSecuresTheScreenOnTopAndTheSdkHearsTheAppLeaveAndComeBack() throws Exception {
        // The login screen was on top when the policy arrived, so its own window carries
        // FLAG_SECURE.
        assertTrue((login.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        ActivityController<? extends Activity> main = Robolectric.buildActivity(
                Class.forName(mainScreen.getComponent().getClassName()).asSubclass(Activity.class), mainScreen).setup();
        // Stopping the only visible screen sends the app to the background, which the SDK records
        // as app_front "0"; restart and resume bring it back as "1".
        main.pause().stop();
        assertEquals("0", SFMobileSecurity.getInstance().getInternalConf("app_front"));
        main.restart().resume();
        assertEquals("1", SFMobileSecurity.getInstance().getInternalConf("app_front"));
    }

    @Test
    public void aPolicyWithoutAScreenshotSectionStillAppliesItsWatermark() throws Exception {
        // Starts from the seeded policy held in a system property and rewrites it with no
        // screenshot section and a different watermark text; the property stays changed after this
        // test.
        JSONObject policy = new JSONObject(System.getProperty("garsadex.gateway.policy"));
        policy.remove("screenShot");
        policy.getJSONObject("waterMark").getJSONObject("settings").put("waterMarkContent", "绝密");
        System.setProperty("garsadex.gateway.policy", policy.toString());
        // The next login's VPN login hands the gateway's policy over.
        NewLoginActivityTest.login("zhangsan", "123456");

        // The new text proves that the watermark section was still applied even though the policy
        // has no screenshot section.
        assertEquals("绝密", ((WatermarkConfig) ConfigManager.getConfig("water_mark")).text);
    }

    /**
     * Builds a plain-text share whose caller package is carried in the extra the sandbox checks
     * against its white list.
     */
    private static Intent share(String from) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "周报");
        return intent.putExtra("com.garsadex.extra_calling_package", from);
    }
}
