/*
 * Base class for web pages. It captures the options, user id and server address once at
 * construction, using empty strings when FeepCore has no provider. Subclasses supply the URL, the
 * local flag and the attach hook, and build their URLs with resolveUrl.
 */
package cn.telvobex.feep.x5.page;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.request.NoticesManageRequest;
import cn.telvobex.feep.x5.FileChooseOptions;

import java.util.Arrays;

public abstract class Page {

    protected final FileChooseOptions options;

    protected final String userId;
    protected final String baseUrl;

    public Page(FileChooseOptions options) {
        this.options = options;
        this.userId = FeepCore.getCircleTransformation() != null ? FeepCore.getCircleTransformation().getUserId(): "";
        this.baseUrl = FeepCore.getCircleTransformation() != null ? FeepCore.getCircleTransformation().getServerAddress() : "";
    }

    /**
     * Sends a request that marks the single message read for this user; no response handler is
     * passed.
     */
    protected void markNoticeRead(String msgId) {
        NoticesManageRequest req = new NoticesManageRequest();
        req.setMsgIds(Arrays.asList(msgId));
        req.setUserId(userId);
        AppEnvironment.getInstance().request(req, null);
    }

    // Relative paths are resolved against the server base address.
    protected String resolveUrl(String url) {
        // Null or empty input is returned unchanged.
        if(TextUtils.isEmpty(url)){
            return url;
        }
        if(!url.startsWith("http") && !url.startsWith("https")) {
            return baseUrl + url;
        }
        return url;
    }

    public abstract void onAttach(Context context);

    public abstract String getUrl();

    public abstract boolean isLocal();
}
