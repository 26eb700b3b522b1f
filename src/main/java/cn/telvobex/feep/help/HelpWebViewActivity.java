/*
 * Shows one help topic: the intent's index picks the toolbar title from the help_topics array and
 * the page the WebView loads from the server's help path.
 */
package cn.telvobex.feep.help;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

/**
 * One help page: "open_url" is its index (0–19, see the help lists); the page comes from the
 * server's help pages.
 */
public class HelpWebViewActivity extends BaseActivity {

    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        index = getIntent().getIntExtra("open_url", 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_webview);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        String[] topics = getResources().getStringArray(R.array.help_topics);
        // Only the title lookup is clamped: index 25 with 20 topics shows the last title, -1 the
        // first; the URL below uses the index as given, e.g. 4 loads .../mobile/help/4.html.
        toolbar.setTitle(topics[Math.max(0, Math.min(index, topics.length - 1))]);
    }

    @Override
    public void bindData() {
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(FeepCore.getCircleTransformation().getServerAddress() + "/mobile/help/" + index + ".html");
    }
}
