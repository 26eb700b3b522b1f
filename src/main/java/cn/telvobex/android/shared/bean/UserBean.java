/*
 * Stores account connection settings as a mutable bean: callers fill it through setters and read
 * it back through getters, with no checks, parsing or derived values in between. The VPN fields
 * sit beside the direct server fields, and nothing here ties their use to isVPN.
 */
package cn.telvobex.android.shared.bean;

/** The account row: the server it logs in to, the VPN in front of it, the login name and the password. */
public class UserBean {

    private String serverAddress;
    /**
     * Kept as text, so a port is never range-checked here; a value like "8080" or "abc" is stored
     * unchanged.
     */
    private String serverPort;
    /**
     * Both flags start false, so a new bean reports no HTTPS and no VPN until a setter changes
     * them.
     */
    private boolean isHttps;
    private boolean isVPN;
    private String vpnAddress;
    private String vpnPort;
    private String vpnUsername;
    private String vpnPassword;
    private String loginName;
    /**
     * Held exactly as given; nothing in this class hashes, masks or clears it.
     */
    private String password;

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    public boolean isVPN() {
        return isVPN;
    }

    public void setVPN(boolean VPN) {
        isVPN = VPN;
    }

    public String getVpnAddress() {
        return vpnAddress;
    }

    public void setVpnAddress(String vpnAddress) {
        this.vpnAddress = vpnAddress;
    }

    public String getVpnPort() {
        return vpnPort;
    }

    public void setVpnPort(String vpnPort) {
        this.vpnPort = vpnPort;
    }

    public String getVpnUsername() {
        return vpnUsername;
    }

    public void setVpnUsername(String vpnUsername) {
        this.vpnUsername = vpnUsername;
    }

    public String getVpnPassword() {
        return vpnPassword;
    }

    public void setVpnPassword(String vpnPassword) {
        this.vpnPassword = vpnPassword;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
