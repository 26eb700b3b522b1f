/*
 * Drives the security SDK singleton against the in-process office server the way a login would:
 * device reporting, network loss, lifecycle and log handling, and the VPN tunnel start. setUp
 * starts the server and initialises the SDK in VPN mode; tearDown logs out and stops the server.
 * Listeners append what they hear to one list, and the tests compare that list as a whole to check
 * both content and order. For the tunnel, the test waits on the SDK's own worker thread, because
 * the tunnel start blocks there for Android's answers.
 */
package com.garsadex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.garsadex.bugreport.easyapp.BugReport;
import com.garsadex.bugreport.easyapp.logger.Log;
import com.garsadex.lifecyclemonitor.ActivityLifeManager;
import com.garsadex.lifecyclemonitor.Foreground;
import com.garsadex.sandbox.common.DeviceIdentifier;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.base.SFSDKMode;
import com.garsadex.sdk.device.StoreInfoManager;
import com.garsadex.vpn.business.TunnelService;
import com.garsadex.vpn.config.IPRcManager;
import com.garsadex.vpn.parse.ResourceManager;
import com.garsadex.vpn.ui.VpnPermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

/** The security SDK's device side: identity, network watch, root and emulator checks, data clearing, lifecycle, logs. */
@RunWith(RobolectricTestRunner.class)
public class SFMobileSecurityDeviceTest {

    private final SFMobileSecurity sdk = SFMobileSecurity.getInstance();
    /**
     * Thread-safe because listeners run on the SDK's threads, as the network watch does, while the
     * test thread reads the list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        OfficeServer.start(0);
        sdk.initSDK(app, SFSDKMode.MODE_VPN, 0, null);
        // Robolectric gives each test a new application; the SDK's core keeps the one of its first start, as a process does.
        Field context = GarsadexCore.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(GarsadexCore.getInstance(), app);
        // The SDK instance is shared by all tests, so an auth listener set earlier is replaced
        // with null.
        sdk.setAuthResultListener(null);
    }

    @After
    public void tearDown() {
        sdk.logout();
        OfficeServer.stop();
    }

    @Test
    public void aLoginReportsTheDeviceAndLosingTheNetworkDropsTheGateway() {
        sdk.registerTcpServerDisconnectedListener(msg -> heard.add("tcp " + msg.getErrStr()));
        sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "vpn123456");
        // The reported device_id is the hard id that StoreInfoManager keeps, and network_info is
        // reported as a JSON array.
        String deviceId = StoreInfoManager.getInstance().getHardId();
        assertEquals(deviceId, sdk.getInternalConf("device_id"));
        assertTrue(sdk.getInternalConf("network_info").startsWith("["));
        assertNotNull(DeviceIdentifier.getDeviceId(app));
        // Under Robolectric the emulator check returns true.
        assertTrue(sdk.isRunOnEmulator());

        // The network goes: the watch the login started tells the core, at most every 500 ms.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast, then moves the clock 600 ms, past the 500 ms limit, so the
        // throttled report is made.
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // The core hears it on the watch's thread and ends the session before it tells the listeners.
        OfficeTestSupport.await(() -> !heard.isEmpty());
        assertFalse(sdk.isOnline());
        // With the session ended, the status reads "3" and the listener has heard exactly one
        // disconnect message.
        assertEquals("3", sdk.getInternalConf("network_status"));
        assertEquals("[tcp 与VPN网关的连接已断开]", heard.toString());

        // Clearing data goes through ActivityManager, whose shadow records the call.
        sdk.clearApplicationData();
        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void lifecycleReachesTheCoreAndLogsAreWrittenPackedAndUploaded() throws Exception {
        // What the SDK's hook on the application's start registers.
        Foreground.init(app).addListener(ActivityLifeManager.getInstance());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Resuming the activity marks the app as in front ("1").
        assertEquals("1", sdk.getInternalConf("app_front"));
        screen.pause().stop();
        // The move to the background is reported only after Foreground.CHECK_DELAY, so the clock
        // moves 100 ms beyond it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Foreground.CHECK_DELAY + 100));
        OfficeTestSupport.await(() -> "0".equals(sdk.getInternalConf("app_front")));

        // The log file lives on external storage, which must be mounted for it to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BugReport.initAll(app);
        // Only the warn line reaches the file; the info line is below the logger's level.
        Log.info("SdkLog", "below the level");
        Log.warn("SdkLog", "written");
        File log = new File(Environment.getExternalStorageDirectory(), "garsadex/" + app.getPackageName() + "/process/" + app.getPackageName() + ".log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The pattern expects a line starting W/SdkLog: that ends with the message, with anything
        // but a newline in between.
        assertTrue(text, text.matches("(?s).*W/SdkLog: [^\n]*written\n.*"));
        assertFalse(text.contains("below the level"));

        assertNotNull(sdk.packLog(new File(app.getCacheDir(), "logs.zip").getPath()));
        // Without a login the upload fails; after the login the same call succeeds. The listener's
        // two results are then checked in order.
        sdk.uploadLogReport((success, msg) -> heard.add("upload " + success + " " + msg.getErrStr()));
        sdk.startPasswordAuth("127.0.0.1:443", "vpnuser", "vpn123456");
        sdk.uploadLogReport((success, msg) -> heard.add("upload " + success + " " + msg.getErrStr()));
        assertEquals("[upload false 未登录VPN, upload true 日志已上传]", heard.toString());
        // log_upload records the path of the uploaded zip.
        assertTrue(sdk.getInternalConf("log_upload").endsWith("garsadex_sdk_log.zip"));
    }

    @Test
    public void aLoginWithAVirtualAddressHandsTheResourcesOverAndStartsTheTunnelThatLogoutCloses() throws Exception {
        // The property gives this login a virtual address. It is cleared in finally, even if the
        // login throws, so later logins run without it.
        System.setProperty("garsadex.gateway.virtual_ip", "10.10.0.8");
        try {
            sdk.startPasswordAuth("https://127.0.0.1:443", "vpnuser", "vpn123456");
        } finally {
            System.clearProperty("garsadex.gateway.virtual_ip");
        }
        // The login's resources are a DNS server, two L3VPN resources, and routes held as address
        // ranges. A single-host resource becomes a pair with equal ends.
        assertEquals("10.10.0.53", ResourceManager.getInstance().getDnsInfo().get("dnsserver"));
        assertEquals(2, IPRcManager.getInstance().getL3vpnResources().size());
        assertEquals("[Pair{10.10.0.0 10.10.255.255}, Pair{10.20.0.20 10.20.0.20}]", IPRcManager.getInstance().getVpnRoutes(null).toString());

        // The system's part: the service the tunnel start waits for, then the VPN permission, which the user declines
        // (a granted one goes on to VpnService.Builder, whose addresses need Android's own InetAddress, not the JVM's).
        awaitTunnelStartWaiting();
        // The tunnel start first asks for TunnelService, which the test then runs itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TunnelService.class.getName(), service.getComponent().getClassName());
        Intent ask = new Intent("android.net.vpn.PREPARE");
        // With a prepare result set, VpnService.prepare returns this intent, meaning permission is
        // still needed, so the service starts VpnPermissionActivity.
        ShadowVpnService.setPrepareResult(ask);
        ServiceController<TunnelService> tunnel = Robolectric.buildService(TunnelService.class, service).create().startCommand(0, 1);
        OfficeTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        VpnPermissionActivity screen = Robolectric.buildActivity(VpnPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Declining finishes the screen, and another permission screen is started after it.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertEquals(VpnPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The logout releases the start still waiting for the permission, and closes the tunnel and its service.
        awaitTunnelStartWaiting();
        sdk.logout();
        // A one-element array lets the lambda keep the stopped intent. getNextStoppedService
        // removes it from the queue, so the assignment stops once one is found.
        Intent[] stopped = new Intent[1];
        OfficeTestSupport.await(() -> stopped[0] != null || (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        assertEquals(TunnelService.class.getName(), stopped[0].getComponent().getClassName());
        // Destroying the service ends its part, after which tunnel_protect reads "0".
        tunnel.destroy();
        assertEquals("0", sdk.getInternalConf("tunnel_protect"));
    }

    /** Until VpnServiceManager's thread waits in the tunnel start (for the service, or for the permission). */
    public static void awaitTunnelStartWaiting() {
        // Scans every live thread for the SDK's handler thread, matched by its name, that is
        // WAITING with startTunnelService on its stack, which means it is blocked inside the
        // tunnel start.
        OfficeTestSupport.await(() -> Thread.getAllStackTraces().entrySet().stream()
                .anyMatch(t -> t.getKey().getName().equals("vpn_handler_looper_thread_name") && t.getKey().getState() == Thread.State.WAITING
                        && Arrays.stream(t.getValue()).anyMatch(e -> e.getMethodName().equals("startTunnelService"))));
    }
}
