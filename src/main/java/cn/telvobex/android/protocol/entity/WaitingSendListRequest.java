/*
 * Carries no fields and no paging; only getNameSpace, returning "WaitingSendListRequest",
 * identifies it.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The user's collaborations waiting to be sent, all in one answer. */
public class WaitingSendListRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "WaitingSendListRequest";
    }
}
