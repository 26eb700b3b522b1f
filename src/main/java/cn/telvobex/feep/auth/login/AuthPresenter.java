/*
 * Runs the password login for a LoginView in two requests: login() checks the input and fetches
 * the server key, then sendLogin() posts the encoded password, and on success save() stores the
 * answer everywhere the app later reads the user. loginVpn() puts a VPN authentication in front of
 * this and calls login() once the gateway accepts. Every outcome reaches the view: showLoading()
 * comes before a request starts, and each ending path calls hideLoading() and then onLoginFailed()
 * or onLoginSucceeded(). The static sVpnApplication is shared by all presenters in the process. It
 * makes the SDK start once per Application, and it lets logoutVpn() act only after a VPN login was
 * started.
 */
package cn.telvobex.feep.auth.login;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.garsadex.lifecyclemonitor.ActivityLifeManager;
import com.garsadex.lifecyclemonitor.Foreground;
import com.garsadex.sdk.SFMobileSecurity;
import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFBaseMessage;
import com.garsadex.sdk.base.SFException;
import com.garsadex.sdk.base.SFSDKMode;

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

    /**
     * The screen that supplies the credentials and receives every result; LoginCallback also
     * passes it to ResponseCallback.
     */
    private final LoginView view;
    /** The application the security SDK was started for: once for it, with its lifecycle monitor. */
    private static Application sVpnApplication;

    public AuthPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * The credentials are read again on every call, so a retry or the call after a VPN login sends
     * what the view holds at that moment.
     */
    public void login() {
        final String loginName = view.getLoginName();
        final String password = view.getPassword();
        // Only null or zero length is rejected here, so a password made only of spaces still goes
        // to the server.
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            view.onLoginFailed(view.getContext().getString(R.string.login_input_empty));
            return;
        }
        view.showLoading();
        // The key is fetched before every login: the server may have made a new one since.
        AppEnvironment.getInstance().request(new RsaKeyRequest(), new LoginCallback<RsaResponse>() {
            @Override
            public void onCompleted(RsaResponse response) {
                // The key arrives in the message field. The answer counts only with error code "0"
                // and a non-empty message; anything else goes to onFailure(null), which shows the
                // view's generic failure text.
                if (response == null || !TextUtils.equals("0", response.getErrorCode()) || TextUtils.isEmpty(response.getErrorMessage())) {
                    onFailure(null);
                    return;
                }
                // The key is stored before sendLogin() runs, so the password encoding in that step
                // works with the key this login just fetched.
                PreferenceUtils.put("rsa_public_key", response.getErrorMessage());
                sendLogin(loginName, password);
            }
        });
    }

    /**
     * With VPN on in the server settings (the account's VPN address, port, user and password) the login goes to the VPN
     * first, through the security SDK started in its VPN and sandbox mode, then to the app; a VPN failure shows on the view.
     */
    public void loginVpn(UserBean account) {
        SFMobileSecurity sdk = SFMobileSecurity.getInstance();
        Application application = (Application) view.getContext().getApplicationContext();
        // The check compares references: the first call, or a call from a different Application
        // instance, starts the SDK, and later calls reuse it.
        if (sVpnApplication != application) {
            sdk.initSDK(application, SFSDKMode.MODE_VPN_SANDBOX, 0, null);
            // The SDK's hook on the application's start ran before the SDK was started here: its lifecycle monitor
            // starts now, and takes this screen, already in front, as the one on top.
            Foreground monitor = Foreground.init(application);
            monitor.addListener(ActivityLifeManager.getInstance());
            // The view's context must be an Activity, or this cast throws ClassCastException.
            monitor.onActivityResumed((Activity) view.getContext());
            sVpnApplication = application;
        }
        // This replaces any listener set by an earlier call, so only the presenter that started
        // the latest authentication hears the result.
        sdk.setAuthResultListener(new SFAuthResultListener() {
            @Override
            public void onAuthProgress(SFAuthType type, SFBaseMessage msg) {
                // A further step the gateway asks for (a second factor) has no screen here: its request shows.
                view.hideLoading();
                view.onLoginFailed(msg == null ? null : msg.getErrStr());
            }

            @Override
            public void onAuthFailed(SFAuthType type, SFBaseMessage msg) {
                view.hideLoading();
                view.onLoginFailed(msg == null ? null : msg.getErrStr());
            }

            @Override
            public void onAuthSuccess(SFBaseMessage msg) {
                view.hideLoading();
                // login() shows the loading again and logs in to the app with the view's app
                // credentials, not the VPN user and password.
                login();
            }
        });
        // The loading is shown before the start, because every listener method and the catch below
        // hide it.
        view.showLoading();
        String port = account.getVpnPort();
        try {
            // The port is appended only when set: an address a with port 443 gives "a:443", and
            // with an empty port just "a".
            sdk.startPasswordAuth(TextUtils.isEmpty(port) ? account.getVpnAddress() : account.getVpnAddress() + ":" + port,
                    account.getVpnUsername(), account.getVpnPassword());
        } catch (IllegalArgumentException | SFException e) {
            view.hideLoading();
            view.onLoginFailed(e.getMessage());
        }
    }

    /** The app's logout: logs the VPN out too when this process logged in through it. */
    public static void logoutVpn() {
        // sVpnApplication is set only inside loginVpn(), so a process that never started a VPN
        // login does not call the SDK's logout.
        if (sVpnApplication != null) {
            SFMobileSecurity.getInstance().logout();
        }
    }

    private void sendLogin(String loginName, String password) {
        // Only the request carries the encoded password; the plain one goes on to save().
        LoginRequest request = new LoginRequest(loginName, CollectionUtils.encodePassword(password));
        AppEnvironment.getInstance().request(request, new LoginCallback<LoginResponse>() {
            @Override
            public void onCompleted(LoginResponse response) {
                // Success needs error code "0" and a user. With no response at all the message is
                // null, and the view shows its generic text.
                if (response == null || !TextUtils.equals("0", response.getErrorCode()) || response.user == null) {
                    view.hideLoading();
                    view.onLoginFailed(response == null ? null : response.getErrorMessage());
                    return;
                }
                // save() runs before onLoginSucceeded(), so the screen opened next already finds
                // the stored user, session and menus.
                save(response, loginName, password);
                view.hideLoading();
                view.onLoginSucceeded();
            }
        });
    }

    private void save(LoginResponse response, String loginName, String password) {
        UserInfo user = response.user;
        // The plain password as typed is stored on the user and on the account row below; the
        // quick logins send it again later.
        user.setPassword(password);
        ((BaseApplication) view.getContext().getApplicationContext()).setUserInfo(user);
        PreferenceUtils.put("USER_ID", user.getUserID());
        PreferenceUtils.put("ninepoint_user_info", UserInfoCipher.encrypt(user));

        // The account row names the server this login went to, so the login user's server address is it.
        UserBean account = UserInfoTableUtils.find();
        // On the first login on a device there is no account row yet, so a new one is filled in
        // and inserted.
        if (account == null) account = new UserBean();
        Uri server = Uri.parse(AppEnvironment.getInstance().getServerAddress());
        account.setServerAddress(server.getHost());
        // Uri.getPort() returns -1 when the address has no port, and that is stored as "". For
        // example, an https address with host h and no port gives the row host h, port "" and
        // https true.
        account.setServerPort(server.getPort() < 0 ? "" : String.valueOf(server.getPort()));
        account.setHttps("https".equals(server.getScheme()));
        account.setLoginName(loginName);
        account.setPassword(password);
        UserInfoTableUtils.insert(account);

        // The object returned by FeepCore.getCircleTransformation() must be a UserProtocol, or
        // this cast throws.
        UserProtocol loginUser = (UserProtocol) FeepCore.getCircleTransformation();
        loginUser.setSessionToken(response.sessionToken);
        loginUser.setContactsStatus(response.contactsStatus);
        loginUser.setProductType(response.productType);

        FeatureSwitch.getInstance().setModules(response.modules);
        FeatureSwitch.getInstance().setMenus(response.menus);
        // The IM login runs only when feature 14 is on, and it uses the user ID and the plain
        // password.
        if (FeatureSwitch.isFeatureEnabled(14)) IMHuanXinHelper.getInstance().login(user.getUserID(), password);
    }

    /** Reports to the screen only while it is alive; a failure shows on the screen instead of a toast. */
    private abstract class LoginCallback<T> extends ResponseCallback<T> {

        /**
         * The view handed to ResponseCallback is the screen whose lifetime decides whether results
         * are still delivered.
         */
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
