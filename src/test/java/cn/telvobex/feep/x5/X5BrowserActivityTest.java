/*
 * Tests the in-app web page for server modules against the in-process office server: which URL a
 * module opens, and how the page's JavaScript bridge calls are answered. Bridge calls go in as
 * JSON through JsBridge.runOnAndroidJavaScript. Answers come back either as an EventBus event,
 * which onFileItem stores in sent, or as a script evaluated on the underlying WebView. The test
 * instance is registered on the default EventBus before each test and unregistered after it.
 */
package cn.telvobex.feep.x5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tencent.smtt.export.external.interfaces.JsResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class X5BrowserActivityTest {

    /**
     * Set by onFileItem on the posting thread; the send test waits until it is non-null.
     */
    private FileItem sent;

    @Subscribe
    public void onFileItem(FileItem item) {
        sent = item;
    }

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by all tests, so an instance left registered would keep
        // receiving later tests' events.
        EventBus.getDefault().unregister(this);
        OfficeServer.stop();
    }

    @Test
    public void aModulesPageOpensOnTheServerAndItsSendGoesOutAsAFileItem() {
        // appointURL is a path, which the browser appends to the server address.
        Intent intent = new Intent().putExtra("appointURL", "/mdp/html/approve/list.html").putExtra("moduleId", 10011);
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, intent).setup().get();
        assertEquals(AppEnvironment.getInstance().getServerAddress() + "/mdp/html/approve/list.html", browser.webView.getUrl());

        // A send control: its sendService name/value pairs become a FileItem posted on the
        // EventBus. fileType arrives as the string "1" and is read as the int 1.
        new JsBridge(browser).runOnAndroidJavaScript("{\"uiControlType\":\"send\",\"uiControlId\":\"f\",\"sendService\":["
                + "{\"name\":\"fileName\",\"value\":\"a.xml\"},{\"name\":\"fileType\",\"value\":\"1\"}]}");
        OfficeTestSupport.await(() -> sent != null);
        assertEquals("a.xml", sent.fileName);
        assertEquals(1, sent.fileType);
        // The browser keeps the control of the latest bridge call.
        assertEquals("f", browser.getControlInfo().getUiControlId());
    }

    @Test
    public void aCommonWordTheUserChoosesIsHandedToThePage() {
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, new Intent().putExtra("moduleId", 43)).setup().get();
        // Control type 8 opens a list dialog of common words; clicking position 2 picks the third
        // one.
        new JsBridge(browser).runOnAndroidJavaScript("{\"uiControlType\":\"8\",\"uiControlId\":\"opinion\"}");
        OfficeTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        // The answer goes back as a script call to onAndroidResult. It carries the request's type
        // and id, plus the chosen word in referenceItems.
        String answer = shadowOf((WebView) browser.webView.getView()).getLastEvaluatedJavascript();
        assertEquals("javascript:onAndroidResult({\"uiControlType\":\"8\",\"uiControlId\":\"opinion\",\"referenceItems\":[{\"value\":\"请尽快处理\"}]})", answer);
    }

    @Test
    public void aFileThePageAsksForIsUploadedAndThePageGetsItsStoredRecord() throws Exception {
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, new Intent().putExtra("moduleId", 43)).setup().get();
        // Control type 7 starts a picker activity, which the test answers with a file it writes to
        // the cache directory.
        new JsBridge(browser).runOnAndroidJavaScript("{\"uiControlType\":\"7\",\"uiControlId\":\"annex\"}");
        OfficeTestSupport.await(() -> shadowOf(browser).peekNextStartedActivity() != null);
        File picked = new File(browser.getCacheDir(), "report.txt");
        Files.write(picked.toPath(), "季度报告".getBytes(StandardCharsets.UTF_8));
        shadowOf(browser).receiveResult(shadowOf(browser).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        WebView page = (WebView) browser.webView.getView();
        OfficeTestSupport.await(() -> shadowOf(page).getLastEvaluatedJavascript() != null);

        // The upload's record is the last row of attachments. The page's answer must carry that
        // record's id as master_key, along with its guid and its time.
        JsonObject stored = OfficeServer.store().table("attachments").get(OfficeServer.store().table("attachments").size() - 1);
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"master_key\":\"" + stored.get("id").getAsString() + "\""));
        assertTrue(answer, answer.contains("\"guid\":\"" + stored.get("guid").getAsString() + "\""));
        assertTrue(answer, answer.contains("\"time\":\"" + stored.get("time").getAsString() + "\""));
    }

    @Test
    public void theCrmModuleWithoutAnAddressOpensItsOwnPage() {
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, new Intent().putExtra("moduleId", 43)).setup().get();
        // Module 43 given no appointURL opens the CRM index page on the server.
        assertEquals(AppEnvironment.getInstance().getServerAddress() + "/mdp/html/CRM/index.html", browser.webView.getUrl());
    }

    @Test
    public void theYungerMenuWithoutItsModuleOpensTheDefaultListPage() {
        // 39 is not among the login's modules (CRM's page falls back the same way)
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, new Intent().putExtra("moduleId", 39)).setup().get();
        assertEquals(AppEnvironment.getInstance().getServerAddress() + "/mdp/html/yunger/listUI.html", browser.webView.getUrl());
    }

    @Test
    public void aPagesAlertShowsItsMessage() {
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, new Intent().putExtra("moduleId", 43)).setup().get();
        // The WebView argument is null and the JsResult does nothing, so only the message reaching
        // an alert dialog is checked.
        new X5WebChromeClient(browser).onJsAlert(null, "file:///page.html", "已保存", new JsResult() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
            }
        });
        assertEquals("已保存", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
