/*
 * A bean the caller fills through the setters before sending. Every field starts null, and the
 * request always goes to the "UserModifyPasswordRequest" namespace.
 */
package cn.telvobex.feep.userinfo.modle;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Changes the login password; both passwords travel encoded. Answered by a RemotePasswordResponse. */
public class UserModifyPasswordRequest extends RequestContent {

    private String password;
    private String newPassword;
    private String count;
    private String method;
    private String obj;

    public void setPassword(String password) {
        // No encoding happens here: the value is stored exactly as passed.
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    @Override
    public String getNameSpace() {
        return "UserModifyPasswordRequest";
    }
}
