package cn.telvobex.feep.auth.login;

import android.net.Uri;
import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.entry.RsaResponse;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.protocol.BaseApplication;
import cn.telvobex.feep.protocol.UserProtocol;
import cn.telvobex.feep.utils.UserInfoCipher;

import com.hyphenate.chatui.utils.IMHuanXinHelper;

/**
 * Logs in with the view's credentials: fetches the server's public key, sends the encoded password,
 * and on success stores the user where the app reads it (the application, the preferences "USER_ID"
 * and "ninepoint_user_info", the account row, the login user's session, the modules and menus).
 */
public class AuthPresenter {

    private final LoginView view;

    public AuthPresenter(LoginView view) {
        this.view = view;
    }

    public void login() {
        final String loginName = view.getLoginName();
        final String password = view.getPassword();
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            view.onLoginFailed(view.getContext().getString(R.string.login_input_empty));
            return;
        }
        view.showLoading();
        // The key is fetched before every login: the server may have made a new one since.
        AppEnvironment.getInstance().request(new RsaKeyRequest(), new LoginCallback<RsaResponse>() {
            @Override
            public void onCompleted(RsaResponse response) {
                if (response == null || !TextUtils.equals("0", response.getErrorCode()) || TextUtils.isEmpty(response.getErrorMessage())) {
                    onFailure(null);
                    return;
                }
                PreferenceUtils.put("rsa_public_key", response.getErrorMessage());
                sendLogin(loginName, password);
            }
        });
    }

    private void sendLogin(String loginName, String password) {
        LoginRequest request = new LoginRequest(loginName, CollectionUtils.encodePassword(password));
        AppEnvironment.getInstance().request(request, new LoginCallback<LoginResponse>() {
            @Override
            public void onCompleted(LoginResponse response) {
                if (response == null || !TextUtils.equals("0", response.getErrorCode()) || response.user == null) {
                    view.hideLoading();
                    view.onLoginFailed(response == null ? null : response.getErrorMessage());
                    return;
                }
                save(response, loginName, password);
                view.hideLoading();
                view.onLoginSucceeded();
            }
        });
    }

    private void save(LoginResponse response, String loginName, String password) {
        UserInfo user = response.user;
        user.setPassword(password);
        ((BaseApplication) view.getContext().getApplicationContext()).setUserInfo(user);
        PreferenceUtils.put("USER_ID", user.getUserID());
        PreferenceUtils.put("ninepoint_user_info", UserInfoCipher.encrypt(user));

        // The account row names the server this login went to, so the login user's server address is it.
        UserBean account = UserInfoTableUtils.find();
        if (account == null) account = new UserBean();
        Uri server = Uri.parse(AppEnvironment.getInstance().getServerAddress());
        account.setServerAddress(server.getHost());
        account.setServerPort(server.getPort() < 0 ? "" : String.valueOf(server.getPort()));
        account.setHttps("https".equals(server.getScheme()));
        account.setLoginName(loginName);
        account.setPassword(password);
        UserInfoTableUtils.insert(account);

        UserProtocol loginUser = (UserProtocol) FeepCore.getCircleTransformation();
        loginUser.setSessionToken(response.sessionToken);
        loginUser.setContactsStatus(response.contactsStatus);
        loginUser.setProductType(response.productType);

        FeatureSwitch.getInstance().setModules(response.modules);
        FeatureSwitch.getInstance().setMenus(response.menus);
        if (FeatureSwitch.isFeatureEnabled(14)) IMHuanXinHelper.getInstance().login(user.getUserID(), password);
    }

    /** Reports to the screen only while it is alive; a failure shows on the screen instead of a toast. */
    private abstract class LoginCallback<T> extends ResponseCallback<T> {

        LoginCallback() {
            super(view);
        }

        @Override
        public void onFailure(RequestError error) {
            view.hideLoading();
            view.onLoginFailed(error == null ? null : error.errorMessage());
        }
    }
}
