/*
 * Finds the device's DNS servers through getDnsServer, which tries three sources in order and
 * stops at the first that yields any address. The sources are the LinkProperties of connected
 * non-VPN networks on Lollipop and later, then the net.dns1 to net.dns4 system properties read
 * through reflection, then the output of the getprop command. The two static fallbacks return null
 * when they find nothing or fail, while getDnsServer always returns a list, which is empty if
 * every source fails.
 */
package com.garsadex.vpn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class AndroidDnsServer {
    private static final String TAG = "AndroidDnsServer";
    public static List<InetAddress> getByCommand() {

        try {
            // getprop prints one property per line in the form [name]: [value].
            Process process = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = process.getInputStream();
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(inputStream));

            List<InetAddress> servers = new ArrayList<InetAddress>(5);
            String line;
            while ((line = lnr.readLine()) != null) {
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }


                // Any property with one of these suffixes matches, whatever its prefix, so several
                // properties can contribute addresses.
                if (property.endsWith(".dns") || property.endsWith(".dns1")
                        || property.endsWith(".dns2") || property.endsWith(".dns3")
                        || property.endsWith(".dns4")) {

                    // getByName may resolve a hostname value; UnknownHostException is an
                    // IOException, so one unresolvable value ends the scan with null.
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip != null && !TextUtils.isEmpty(ip.getHostAddress())) {
                        // InetAddress equality compares addresses, so a server listed under
                        // several properties is kept once.
                        if (!servers.contains(ip)) {
                            servers.add(ip);
                        }
                    }
                }
            }
            if (servers.size() > 0) {
                return servers;
            } else {
                return null;
            }
        } catch (IOException e) {
            SFLogN.error(TAG, "Exception in findDNSByExec", e);
            return null;
        }
    }

    public static List<InetAddress> getByReflection() {
        try {
            // SystemProperties is a hidden platform class and is reached by name; any failure to
            // find or call it is caught below and gives null.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", new Class[]{String.class});
            if (method == null) {
                return null;
            }
            List<InetAddress> servers = new ArrayList<InetAddress>();
            String[] property = new String[]{"net.dns1", "net.dns2", "net.dns3", "net.dns4"};
            for (int i = 0; i < 4; i++) {
                // The method is static, so the receiver is null, and an unset property comes back
                // empty and is skipped.
                String value = (String) method.invoke(null, property[i]);
                if (!TextUtils.isEmpty(value)) {
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip != null && !TextUtils.isEmpty(ip.getHostAddress())) {
                        if (!servers.contains(ip)) {
                            servers.add(ip);
                        }
                    }
                }
            }
            if (servers.size() > 0) {
                return servers;
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "Exception in findDNSByReflection", e);
        }
        return null;
    }

    public List<InetAddress> getDnsServer(Context context) {
        List<InetAddress> servers = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                SFLogN.info(TAG, "Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT + " getdnsserver from LinkProperties");
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] allNetworks = connectivityManager == null ? null : connectivityManager.getAllNetworks();
                if (allNetworks == null) {
                    return servers;
                }
                for (Network network : allNetworks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    String typeName = networkInfo.getTypeName();
                    // Only connected networks count, and networks whose type name is VPN are
                    // skipped.
                    if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)
                            && !"VPN".equalsIgnoreCase(typeName)) {
                        SFLogN.info(TAG, "networkInfo.getTypeName=" + typeName);
                        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                        if (linkProperties != null) {
                            // Addresses from several networks are appended without removing
                            // duplicates.
                            servers.addAll(linkProperties.getDnsServers());
                        }
                    }
                }
                // An empty result here, like an exception, falls through to the reflection and
                // getprop fallbacks.
                if(servers.size() > 0) {
                    return servers;
                }
            } catch (Exception e) {
                SFLogN.error(TAG, "Exception in getDnsServer", e);
            }
            SFLogN.warn(TAG, "getdnsserver from LinkProperties failed.will try another way.");
        }
        // This point is reached directly below Lollipop, or after LinkProperties produced nothing.
        List<InetAddress> dns = getByReflection();
        if (dns != null && dns.size() > 0) {
            SFLogN.info(TAG, "getByReflection");
            servers.addAll(dns);
            return servers;
        }

        // The getprop scan runs only when reflection found no address.
        dns = getByCommand();
        if (dns != null && dns.size() > 0) {
            SFLogN.info(TAG, "getByCommand");
            servers.addAll(dns);
            return servers;
        }

        return servers;
    }
}
