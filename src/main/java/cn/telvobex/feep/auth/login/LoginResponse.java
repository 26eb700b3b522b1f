/*
 * Holds the fields that AuthPresenter reads from a login answer with error code "0": the user, the
 * session values for the login user, and the module and menu lists for FeatureSwitch.
 */
package cn.telvobex.feep.auth.login;

import java.util.List;

import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.function.AppMenu;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.core.network.request.ResponseContent;

/** The user who logged in, the session and what the server enables for the user. */
public class LoginResponse extends ResponseContent {

    /**
     * When user is null, AuthPresenter treats the answer as a failed login, even with error code
     * "0".
     */
    public UserInfo user;
    public String sessionToken;
    public int contactsStatus;
    public int productType;
    public List<Module> modules;
    public List<AppMenu> menus;
}
