/*
 * Declares what the server settings presenter may ask of its screen: fill in address, port,
 * switches and VPN fields, show loading, and report the submit result.
 */
package cn.telvobex.feep.netip;

import android.content.Context;

/** The server settings screen as NetIPPresenter sees it. */
public interface NetIPView {

    Context getContext();

    void setNetIPData(String ip, String port, boolean holdAuth, boolean enableCross, boolean enableHttps, boolean openVpn,
                      String vpnHost, String vpnPort, String vpnName, String vpnPassword);

    void showLoading();

    void onSubmitError(String errorMessage);

    void onSubmitSuccess();
}
