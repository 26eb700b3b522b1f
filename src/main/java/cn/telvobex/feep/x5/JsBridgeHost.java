/*
 * Lets bridge code reach its screen's Context and the page's control info, and pass incoming JSON
 * messages to the screen.
 */
package cn.telvobex.feep.x5;

import android.content.Context;

import cn.telvobex.feep.commonality.bean.JSControlInfo;

/** The screen a web page talks to through the JsBridge. */
public interface JsBridgeHost {

    Context getContext();

    /** The control of the page whose request is being served, or null. */
    JSControlInfo getControlInfo();

    void handleJsMessage(String json);
}
