/*
 * Follows the help screens from the home page to one topic, then checks that the web view loaded
 * the expected page URL on the server. It also fetches that URL with the app's OkHttp client to
 * confirm that the served page contains the topic's title.
 */
package cn.telvobex.feep.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void aTopicOpensItsPageFromTheServer() throws Exception {
        OfficeTestLogin.start("zhangsan");
        HelpActivity home = Robolectric.buildActivity(HelpActivity.class).setup().get();
        home.findViewById(R.id.knowledge_management_layout).performClick();
        HelpKnowledgeManagementActivity topics = Robolectric.buildActivity(HelpKnowledgeManagementActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The help_km_4 entry maps to page 18, as both the URL and the topic index below expect.
        topics.findViewById(R.id.help_km_4).performClick();
        Intent page = shadowOf(topics).getNextStartedActivity();
        HelpWebViewActivity viewer = Robolectric.buildActivity(HelpWebViewActivity.class, page).setup().get();

        // getLastLoadedUrl reads what the activity passed to loadUrl; no page is rendered under
        // Robolectric.
        String url = shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(FeepCore.getCircleTransformation().getServerAddress() + "/mobile/help/18.html", url);
        // The same client the app uses is reused here; try-with-resources closes the response and
        // its body.
        try (Response response = AppEnvironment.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Index 18 of help_topics must match the 18.html page number.
            assertTrue(response.body().string().contains(viewer.getResources().getStringArray(R.array.help_topics)[18]));
        }
    }
}
