/*
 * Holds the settings for building a VPN tunnel interface: virtual address, MTU, session name, DNS
 * servers, routes as start/end address pairs, launch mode and per-app allow or deny lists. isValid
 * checks that the fields a tunnel needs are set, and toString renders a summary over several lines
 * for logging.
 */
package com.garsadex.vpn.config;

import android.util.Pair;

import com.garsadex.vpn.business.LaunchMode;

import java.util.List;

/**
* this class defines TUN information about a VPN connection.
*/
public class TunConfig {
    private static final String TAG = "TunnelConfig";
    /**
     * Default MTU, kept unless the public field is overwritten.
     */
    private static final int MTU = 1400;
    private static final String VPN_SESSION = "Garsadex SSLVpn";

    public String virIp = null;
    public int mtu = MTU;
    public String description = VPN_SESSION;
    public List<String> dnsServer = null;  // "ip" -- "192.168.1.108"
    /**
     * Each pair holds a start and an end IPv4 address, the same form the IPRcManager route lists
     * use.
     */
    public List<Pair<String, String>> routes = null; // "route"--"from, to"
    /**
     * Until it is set, the mode is LAUNCH_TYPE_LAST, for which toString prints neither app list.
     */
    public LaunchMode launchMode = LaunchMode.LAUNCH_TYPE_LAST;
    public List<String> whiteList = null;
    public List<String> blackList = null;

    /**
     * Requires only virIp, routes and description to be non-null; an empty route list, missing DNS
     * servers and the mtu value all pass.
     */
    public boolean isValid() {
        return ((virIp != null) && (routes != null) && (description != null));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("virtual ip = " + virIp);
        stringBuilder.append("\n");
        stringBuilder.append("mtu = " + mtu);
        stringBuilder.append("\n");
        stringBuilder.append("session = " + description);
        stringBuilder.append("\n");
        stringBuilder.append("Dns Server:");
        stringBuilder.append("\n");
        // A comma follows each item, so every printed list ends with one, and a null list prints
        // only its heading.
        int index = 0;
        while (dnsServer != null && index < dnsServer.size()) {
            stringBuilder.append(dnsServer.get(index));
            stringBuilder.append(",");
            index++;
        }

        stringBuilder.append("\n");
        stringBuilder.append("Routes:");
        stringBuilder.append("\n");
        index = 0;
        while (routes != null && index < routes.size()) {
            Pair<String, String> pair = routes.get(index);
            stringBuilder.append("ip:");
            stringBuilder.append(pair.first);
            stringBuilder.append(":");
            stringBuilder.append(pair.second);
            stringBuilder.append(",");
            index++;
        }

        stringBuilder.append("\n");
        // Only the list that matches the launch mode is printed: whiteList for isolation mode,
        // blackList for VPN mode.
        if (launchMode == LaunchMode.NET_TYPE_ISOLATION)
        {
            stringBuilder.append("allowedAppliocation:");
            stringBuilder.append("\n");
            index = 0;
            while (whiteList != null && index < whiteList.size()) {
                stringBuilder.append(whiteList.get(index));
                stringBuilder.append(",");
                index++;
            }
        }
        if (launchMode == LaunchMode.NET_TYPE_VPN)
        {
            stringBuilder.append("disallowedAppliocation:");
            stringBuilder.append("\n");
            index = 0;
            while (blackList != null && index < blackList.size()) {
                stringBuilder.append(blackList.get(index));
                stringBuilder.append(",");
                index++;
            }
        }
        return stringBuilder.toString();
    }

}
