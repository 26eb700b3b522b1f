/*
 * start fills the view from the saved account, or from the address the app uses now when no
 * account is saved. submitWithVpn first checks the host and builds a ServerSetting from the
 * account. It fetches the keystore when HTTPS is on, then tests the connection. On success it
 * saves the account and the two flags; otherwise it points the app back at the address it used
 * before.
 */
package cn.telvobex.feep.netip;

import android.net.Uri;
import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.server.setting.ServerSetting;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The settings live in the account row (server, HTTPS, VPN) and in the preferences "hold_auth" and
 * "enable_cross". A submit points the app at the new server and keeps it only if the server answers
 * the connection test; for HTTPS the server's keystore is fetched first. The VPN settings are only
 * kept: the VPN tunnel is the VPN SDK's.
 */
public class NetIPPresenterImpl implements NetIPPresenter {

    private final NetIPView view;

    public NetIPPresenterImpl(NetIPView view) {
        this.view = view;
    }

    @Override
    public void start() {
        UserBean user = currentUser();
        // Before any account is saved, the VPN fields come from liveServer, which sets only the
        // host, port and HTTPS.
        view.setNetIPData(user.getServerAddress(), user.getServerPort(), PreferenceUtils.get("hold_auth", false),
                PreferenceUtils.get("enable_cross", false), user.isHttps(), user.isVPN(),
                user.getVpnAddress(), user.getVpnPort(), user.getVpnUsername(), user.getVpnPassword());
    }

    // The account row, or (before any was saved) the server the app talks to now.
    private static UserBean currentUser() {
        UserBean user = UserInfoTableUtils.find();
        return user != null ? user : liveServer();
    }

    private static UserBean liveServer() {
        UserBean user = new UserBean();
        Uri server = Uri.parse(AppEnvironment.getInstance().getServerAddress());
        user.setServerAddress(server.getHost());
        // Uri.getPort gives -1 when the address has no port, which becomes an empty string. An
        // https address with port 8443 gives "8443" with HTTPS on.
        user.setServerPort(server.getPort() < 0 ? "" : String.valueOf(server.getPort()));
        user.setHttps("https".equals(server.getScheme()));
        return user;
    }

    @Override
    public void submit(String host, String port, boolean holdAuth, boolean enableCross, boolean enableHttps) {
        submitWithVpn(host, port, holdAuth, enableCross, enableHttps, false, "", "", "", "");
    }

    @Override
    public void submitWithVpn(String host, String port, boolean holdAuth, boolean enableCross, boolean enableHttps, boolean openVpn,
                              String vpnHost, String vpnPort, String vpnName, String vpnPassword) {
        // Nothing is changed or saved for an empty or null host.
        if (TextUtils.isEmpty(host)) {
            view.onSubmitError(view.getContext().getString(R.string.login_server_empty));
            return;
        }
        // Taken from the address in use before the new one is applied, so a failure returns to it
        // rather than to the saved account.
        UserBean previous = liveServer();
        UserBean user = currentUser();
        ServerSetting setting = new ServerSetting(user);
        setting.setServer(host, port);
        setting.setHttps(enableHttps);
        setting.setVpnConfig(openVpn, vpnHost, vpnPort, vpnName, vpnPassword);

        view.showLoading();
        // Without HTTPS no keystore is fetched. flatMap never looks at the emitted code, only at
        // the fact that one was emitted.
        Observable<Integer> keystore = enableHttps ? setting.downloadKeystore() : Observable.just(200);
        keystore.subscribeOn(Schedulers.io())
                .flatMap(code -> setting.testConnection())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    if (code == 200) {
                        // The account and both flags are saved only after a 200.
                        setting.saveUser();
                        PreferenceUtils.put("hold_auth", holdAuth);
                        PreferenceUtils.put("enable_cross", enableCross);
                        view.onSubmitSuccess();
                    } else {
                        // The test already pointed the app at the new server: back to the one that worked.
                        new ServerSetting(previous).configureServer();
                        view.onSubmitError(view.getContext().getString(R.string.login_server_unreachable));
                    }
                }, error -> {
                    new ServerSetting(previous).configureServer();
                    // The message may be null when the error carries none.
                    view.onSubmitError(error.getMessage());
                });
    }
}
