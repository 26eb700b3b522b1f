/*
 * Tells the server that a single notice has been read, by sending a notice-management request with
 * one message id and the current user's id.
 */
package cn.telvobex.feep.core.notification;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.request.NoticesManageRequest;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessageUtil {
    public static void messageReaded(Context context, String msgId) {
        // Null or empty ids return at once, so no request is sent.
        if (TextUtils.isEmpty(msgId)) return;

        List<String> readMessageIds = new ArrayList<>();
        NoticesManageRequest request = new NoticesManageRequest();
        readMessageIds.add(msgId);
        request.setMsgIds(readMessageIds);
        request.setUserId(FeepCore.getCircleTransformation().getUserId());

        // No callback is passed, so the outcome of the request is not handled here.
        AppEnvironment.getInstance().request(request, null);
    }
}
