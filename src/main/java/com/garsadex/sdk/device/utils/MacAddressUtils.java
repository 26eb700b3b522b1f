/*
 * Produces a device MAC address as a lowercase, colon-separated hex string. It tries the Wi-Fi
 * connection info first, then reads the hardware address of a named network interface. The result
 * depends on the path: null when neither interface exists, the default value when the interface
 * reports no hardware address, and an empty string when the interface lookup throws.
 */
package com.garsadex.sdk.device.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.garsadex.sdk.NetworkHelper;
import com.garsadex.sdk.utils.SFLogN;

import java.net.NetworkInterface;
import java.net.SocketException;

public class MacAddressUtils
{
    private static final String TAG = "MacAddressUtils" ;
    /**
     * This value is rejected when it comes from WifiInfo, and it is returned when an interface has
     * no readable hardware address.
     */
    public static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * Formats each byte as two lowercase hex digits plus a colon, then drops the trailing colon,
     * so {0x1a, 0x2b} gives "1a:2b"; null or empty input returns null.
     */
    private static String convertToString(byte[] mac)
    {
        if (null == mac || mac.length == 0)
        {
            return null ;
        }

        StringBuilder sb = new StringBuilder() ;

        for (byte b : mac)
        {
            sb.append(String.format("%02x:", b)) ;
        }

        return sb.substring(0, sb.length() -1) ;
    }

    public static String getMacAddress(Context context)
    {
        SFLogN.info(TAG, "getMacAddress enter...");
        String macSerial = null;
        WifiInfo wifiInfo = NetworkHelper.getWifiInfo(context);
        if (wifiInfo != null) {
            macSerial = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(macSerial) && !DEFAULT_MAC_ADDRESS.equals(macSerial)) {
                SFLogN.info(TAG, "mac address got");
                return macSerial;
            }
        }
        StringBuffer sb = new StringBuffer();
        try
        {
            // "eth1" is tried before "wlan0", and the method returns null only when both are
            // absent.
            NetworkInterface nif = NetworkInterface.getByName("eth1");
            if (null == nif)
            {
                nif = NetworkInterface.getByName("wlan0");
            }

            if (null == nif)
            {
                return null;
            }

            byte[] mac = nif.getHardwareAddress();
            if (null == mac)
            {
                SFLogN.error2(TAG, "getHardwareAddress failed! Use Default",
                        String.format("Android SdkVersion:%d ,above than 30 can't get mac address", Build.VERSION.SDK_INT));
                return DEFAULT_MAC_ADDRESS;
            }
            for (byte b : mac) {
                sb.append(String.format("%02x:", b));
            }
            // The length check keeps an empty hardware address from deleting a character from an
            // empty buffer, so such an address yields "".
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            macSerial = sb.toString();
            SFLogN.info(TAG, "getMacAddress success...");
        }
        catch (SocketException e) {
            e.printStackTrace();
            SFLogN.error2(TAG, "Tried all method, but still can not get a valid mac address", "exception happened", e);
            return "";
        }

        return macSerial;
    }
}
