/*
 * Holds the form page's web view so the screen can run the page's own send script.
 */
package cn.telvobex.feep.form;

import com.tencent.smtt.sdk.WebView;

/** Talks to a form's web page. */
public class FormBrowserPresenter {

    private final WebView webView;

    FormBrowserPresenter(WebView webView) {
        this.webView = webView;
    }

    /** Asks the page to save the filled-in form; it answers through the JsBridge with a "send". */
    public void requestSend() {
        // No callback is passed, so the script's return value is dropped.
        webView.evaluateJavascript("javascript:requestSend()", null);
    }
}
