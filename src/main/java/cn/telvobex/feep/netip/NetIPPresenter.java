/*
 * Implemented by NetIPPresenterImpl, where submit is submitWithVpn with the VPN off and its fields
 * empty.
 */
package cn.telvobex.feep.netip;

/** Shows the saved server settings and saves new ones once the server answers. */
public interface NetIPPresenter {

    void start();

    void submit(String host, String port, boolean holdAuth, boolean enableCross, boolean enableHttps);

    void submitWithVpn(String host, String port, boolean holdAuth, boolean enableCross, boolean enableHttps, boolean openVpn,
                       String vpnHost, String vpnPort, String vpnName, String vpnPassword);
}
