/*
 * Request with no parameters; only its namespace identifies what is asked.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The counts the main screen's menu shows on its tabs. */
public class BadgeCountRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "BadgeCountRequest";
    }
}
