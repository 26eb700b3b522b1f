/*
 * Request body for the user-info namespace; its method field picks the server action.
 */
package cn.telvobex.feep.userinfo.modle;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * The logged-in user's details, answered by a CommonResponse. Sent with an uploaded image
 * (update type "userImage") it makes that image the user's avatar.
 */
public class UserModifyData extends RequestContent {

    private String method;

    public static RequestContent getDetailRequest() {
        UserModifyData request = new UserModifyData();
        // Each call builds a new request with method "detail" and nothing else set.
        request.method = "detail";
        return request;
    }

    @Override
    public String getNameSpace() {
        return "UserInfoRequest";
    }
}
