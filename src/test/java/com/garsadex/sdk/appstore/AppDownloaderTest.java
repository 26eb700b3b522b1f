/*
 * Downloads the first app in the server's vpn_gateway record and checks what AppDownloader does
 * with the file. setUp builds an AppInfo from that record, points its URL at the local server's
 * /appstore path and deletes any finished APK of the same name. download() runs a new
 * AppDownloader on the cache directory and blocks until the listener has seen completed or failed.
 * The listener records progress only once, however many updates arrive, so the expected lists stay
 * fixed. The tests cover a good download and launching it through WorkAppManager, a digest
 * mismatch, a leftover partial file and a repeat download.
 */
package com.garsadex.sdk.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.garsadex.sdk.SFMobileSecurity;
import com.garsadex.sdk.base.SFSDKMode;
import com.garsadex.sdk.work.WorkAppManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

/** The gateway's app store: a work app of the server's seed is downloaded, checked and started. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloaderTest {

    /**
     * Event names in the order they arrived; every test starts with an empty list because JUnit
     * builds a new instance for each one.
     */
    private final List<String> heard = new ArrayList<>();
    private AppInfo app;

    private final AppDownloader.DownloadEventListener listener = new AppDownloader.DownloadEventListener() {
        @Override
        public void onDownloadCompleted(AppDownloader.DownloadInfo info, AppInfo appInfo) {
            heard.add("completed");
        }

        @Override
        public void onDownloadFailed(AppDownloader.DownloadInfo info, AppInfo appInfo) {
            heard.add("failed");
        }

        @Override
        public void onProgressUpdate(AppDownloader.DownloadInfo info, AppInfo appInfo) {
            if (!heard.contains("progress")) heard.add("progress");
        }
    };

    @Before
    public void setUp() {
        // Marked mounted before the SDK starts, so any code that reads the storage state sees it
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int port = OfficeServer.start(0);
        SFMobileSecurity.getInstance().initSDK(RuntimeEnvironment.getApplication(), SFSDKMode.MODE_VPN, 0, null);
        // The store's entry as the gateway lists it.
        JsonObject entry = OfficeServer.store().table("vpn_gateway").get(0).getAsJsonArray("apps").get(0).getAsJsonObject();
        app = new AppInfo();
        app.appId = entry.get("appId").getAsString();
        app.appMark = entry.get("appMark").getAsString();
        app.appName = entry.get("appName").getAsString();
        app.appMd5 = entry.get("appMd5").getAsString();
        app.appDownloadUrl = "http://127.0.0.1:" + port + "/appstore/" + entry.get("file").getAsString();
        // Removes a finished APK left by an earlier test, so the file checks reflect this run's
        // download.
        AppDownloader.deleteAPKFile(AppDownloader.makeFileName(app));
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    private void download() {
        // A new downloader each time, with the listener registered before the download starts so
        // that no early event is missed.
        AppDownloader downloader = new AppDownloader(RuntimeEnvironment.getApplication().getCacheDir(), RuntimeEnvironment.getApplication());
        downloader.registerDownloadEventListener(listener);
        downloader.startDownload(new AppDownloader.DownloadInfo(app), app, false);
        // Waits for either end event, so a failed download also returns and the assertions report
        // it.
        OfficeTestSupport.await(() -> heard.contains("completed") || heard.contains("failed"));
    }

    @Test
    public void aWorkAppIsDownloadedCheckedAndStartedOnceInstalled() throws Exception {
        // The store already maps the package name to the appId before anything is downloaded.
        assertEquals(app.appId, AppStore.getInstance().getAppIdByPackageName("cn.telvobex.worknotes"));
        download();
        // One progress entry then completed: repeated updates are folded into one by the listener.
        assertEquals(List.of("progress", "completed"), heard);
        File apk = AppDownloader.getFilePath(app);
        assertTrue(apk.exists());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before installation, starting the package only shows the "未安装" toast.
        WorkAppManager.startAppByPackageName(activity, "cn.telvobex.worknotes");
        assertEquals("未安装", ShadowToast.getTextOfLatestToast());

        // Installed as the system installer would from the downloaded file.
        PackageManager pm = activity.getPackageManager();
        // The package info is read from the downloaded APK itself, so the file must be a real
        // archive that declares at least one activity.
        PackageInfo installed = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        shadowOf(pm).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = installed.activities[0];
        // Registers the launcher query for this package so that it resolves to the APK's first
        // activity.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(installed.packageName), launcher);
        WorkAppManager.startAppByPackageName(activity, "cn.telvobex.worknotes");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.telvobex.worknotes", started.getComponent().getPackageName());
        // The started intent names this app's own package under SUB_APP_REQUEST_LAUNCH_PACKAGE.
        assertEquals(activity.getPackageName(), started.getStringExtra(WorkAppManager.SUB_APP_REQUEST_LAUNCH_PACKAGE));
    }

    @Test
    public void aFileWhoseMd5IsNotTheStoresFailsAndIsDeleted() throws Exception {
        app.appMd5 = "00000000000000000000000000000000";
        download();
        // With a digest that differs from the store's, the last event is failed and no APK is left
        // under the final name.
        assertEquals("failed", heard.get(heard.size() - 1));
        assertFalse(AppDownloader.getFilePath(app).exists());
    }

    @Test
    public void aLeftoverPartialFileIsReplacedWhenTheStoreSendsTheWholeApk() throws Exception {
        // A download broken off earlier left a few bytes; this store ignores the resume and answers the whole file.
        Files.write(new File(AppDownloader.getDownloadDir(), AppDownloader.makeTempFileName(app)).toPath(), new byte[]{1, 2, 3});
        download();
        // The result is the same as a clean download, so the three stale bytes in the temp file
        // neither fail the download nor stop the final file from appearing.
        assertEquals(List.of("progress", "completed"), heard);
        assertTrue(AppDownloader.getFilePath(app).exists());
    }

    @Test
    public void anAppWithoutAnMd5DownloadedAgainKeepsItsApk() throws Exception {
        app.appMd5 = "";
        download();
        // Cleared so that only the second run's events are checked.
        heard.clear();
        download();
        // The second run, with the file already in place, reports completed without any progress
        // and keeps the APK.
        assertEquals(List.of("completed"), heard);
        assertTrue(AppDownloader.getFilePath(app).exists());
    }
}
