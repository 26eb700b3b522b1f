/*
 * Static helpers that query ConnectivityManager, TelephonyManager and WifiManager on every call,
 * so nothing is cached and each result is the state at that moment. The Wi-Fi getters turn the int
 * IPv4 values into dotted text through intToIp. getDnsServers turns the addresses found by
 * AndroidDnsServer into text.
 */
package com.garsadex.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.garsadex.vpn.utils.AndroidDnsServer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's network state for the network monitor and the native core. Each getter
 * returns null (or an empty list) when the service or the value is not there.
 */
public class NetworkHelper {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null; the guard turns that into a null result instead of an
        // exception.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network can be active yet not connected, so both conditions are checked.
        return info != null && info.isConnected();
    }

    /**
     * Name of the active mobile network's subtype, e.g. "LTE".
     */
    public static String getSubtypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? null : info.getSubtypeName();
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    public static WifiInfo getWifiInfo(Context context) {
        // The service is looked up through the application context, so the WifiManager is not tied
        // to a short-lived activity context.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /**
     * The SSID without the quotes Android puts around it.
     */
    public static String getWiFiSSID(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // Strips only a matching pair of outer quotes, so "\"Office\"" becomes "Office". An
        // unquoted SSID, or a lone one-character quote, comes back unchanged.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getWiFiIPAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? null : intToIp(info.getIpAddress());
    }

    public static String getGatewayIP(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Either a missing service or missing DHCP info gives null.
        DhcpInfo dhcp = wm == null ? null : wm.getDhcpInfo();
        return dhcp == null ? null : intToIp(dhcp.gateway);
    }

    /**
     * The system's DNS servers from its properties, as text; empty when none can be read.
     */
    public static List<String> getDnsServers() {
        List<InetAddress> servers = AndroidDnsServer.getByReflection();
        // The command lookup runs only when the reflection lookup returns null; an empty list from
        // reflection is kept as it is.
        if (servers == null) {
            servers = AndroidDnsServer.getByCommand();
        }
        List<String> result = new ArrayList<>();
        if (servers != null) {
            for (InetAddress server : servers) {
                result.add(server.getHostAddress());
            }
        }
        return result;
    }

    /**
     * WifiInfo and DhcpInfo keep an IPv4 address as an int in network byte order, lowest byte
     * first: 0x0100a8c0 is 192.168.0.1.
     */
    private static String intToIp(int ip) {
        // Each shift brings the next byte into the low 8 bits and & 0xff isolates it. For
        // 0x0100a8c0 the steps give 0xc0 = 192, 0xa8 = 168, 0x00 = 0 and 0x01 = 1.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }
}
