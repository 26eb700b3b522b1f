/*
 * Exposes one method to page JavaScript through @JavascriptInterface and forwards its JSON string
 * to the host; a null host drops messages, and handler exceptions are printed, not rethrown.
 */
package cn.telvobex.feep.x5;

import android.webkit.JavascriptInterface;

public final class JsBridge {

    private final JsBridgeHost host;

    public JsBridge(JsBridgeHost host) {
        this.host = host;
    }

    /**
     * Js 调用此方法。
     *
     * @param json 向 Android 端传的数据。
     */
    @JavascriptInterface
    public void runOnAndroidJavaScript(String json) {
        if (host != null) {
            try {
                host.handleJsMessage(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
