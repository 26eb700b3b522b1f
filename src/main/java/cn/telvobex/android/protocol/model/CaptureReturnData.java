/*
 * Exposes the scanned settings through getters only. The two flags are primitive booleans, so a
 * code that leaves them out reads as false, while the missing strings read as null.
 */
package cn.telvobex.android.protocol.model;

/** Server settings read from a configuration QR code (its text is this object as JSON). */
public class CaptureReturnData {

    /**
     * ip and port are kept as strings, with no check that either is well formed.
     */
    private String ip;
    private String port;
    private boolean https;
    private boolean openVpn;
    private String vpnAddress;
    private String vpnPort;
    private String vpnName;
    private String vpnPassword;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isOpenVpn() {
        return openVpn;
    }

    public String getVpnAddress() {
        return vpnAddress;
    }

    public String getVpnPort() {
        return vpnPort;
    }

    public String getVpnName() {
        return vpnName;
    }

    public String getVpnPassword() {
        return vpnPassword;
    }
}
