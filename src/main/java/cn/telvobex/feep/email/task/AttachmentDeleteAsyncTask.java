/*
 * Sends one delete request per attachment that has an attachPK, all on a single new thread. Each
 * request posts a JSON envelope of namespace and body to the server's mobile servlet. Errors are
 * only logged, and each call to start runs another thread over the same copied list.
 */
package cn.telvobex.feep.email.task;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Deletes attachments a mail no longer keeps from the mail server, one request each, in the
 * background; what the server answers is not waited for.
 */
public class AttachmentDeleteAsyncTask {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final List<NetworkAttachment> attachments;

    public AttachmentDeleteAsyncTask(List<NetworkAttachment> attachments) {
        // Copies the list, so adding to or removing from the caller's list later does not reach
        // the running thread.
        this.attachments = new ArrayList<>(attachments);
    }

    public void start(String baseUrl) {
        new Thread(() -> {
            for (NetworkAttachment attachment : attachments) {
                // Skips attachments with a null or empty attachPK, since the request has no other
                // way to name them.
                if (TextUtils.isEmpty(attachment.attachPK)) continue;
                JsonObject body = new JsonObject();
                body.addProperty("attachPK", attachment.attachPK);
                JsonObject envelope = new JsonObject();
                envelope.addProperty("namespace", "EmailAttachmentDeleteRequest");
                envelope.add("body", body);
                // Appends the servlet path straight to baseUrl, so a baseUrl ending in a slash
                // would give a doubled slash.
                Request request = new Request.Builder().url(baseUrl + "/servlet/mobileServlet")
                        .post(RequestBody.create(JSON, envelope.toString())).build();
                try {
                    // execute blocks this worker thread until the response arrives, and close
                    // releases it unread. Any exception is logged and the loop goes on, so one
                    // failed delete does not stop the rest.
                    AppEnvironment.getInstance().getOkHttpClient().newCall(request).execute().close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }).start();
    }
}
