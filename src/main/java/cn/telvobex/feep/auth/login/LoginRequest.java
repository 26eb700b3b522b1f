/*
 * Request body for the login step of AuthPresenter: the login name and the password, which the
 * caller has already encoded.
 */
package cn.telvobex.feep.auth.login;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Logs in; the password travels encoded with CollectionUtils.encodePassword. Answered by a LoginResponse. */
public class LoginRequest extends RequestContent {

    private final String loginName;
    private final String password;

    /**
     * The constructor does not encode anything; callers must pass the output of
     * CollectionUtils.encodePassword.
     */
    public LoginRequest(String loginName, String encodedPassword) {
        this.loginName = loginName;
        this.password = encodedPassword;
    }

    @Override
    public String getNameSpace() {
        return "LoginRequest";
    }
}
