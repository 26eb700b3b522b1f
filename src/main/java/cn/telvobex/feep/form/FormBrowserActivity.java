/*
 * Shows a form's web page in the X5 browser and builds the page address from the intent extras.
 * Once the views are bound, it hands the web view to a presenter. Subclasses only give the file
 * type their forms are saved as.
 */
package cn.telvobex.feep.form;

import android.os.Bundle;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.x5.X5BrowserActivity;

/**
 * A form's web page (extra formUrl, a server path; extra title). The page answers a send request
 * with a FileItem of the form's type on the EventBus.
 */
public abstract class FormBrowserActivity extends X5BrowserActivity {

    protected String title;
    protected FormBrowserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the title is already set when the base class's creation
        // steps run.
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView() {
        super.bindView();
        presenter = new FormBrowserPresenter(webView);
    }

    @Override
    protected String pageUrl() {
        String url = getIntent().getStringExtra("formUrl");
        // A relative path gets the server address put in front, e.g. "/form/a.html" becomes the
        // server address followed by "/form/a.html". A URL starting with "http", or null, is
        // returned unchanged.
        return url != null && !url.startsWith("http") ? FeepCore.getCircleTransformation().getServerAddress() + url : url;
    }

    /** The type of the files this page's forms are saved as. */
    protected abstract int getFormType();
}
