/*
 * Enumerates connection states with int codes. ValueOf converts a code back to a state, and
 * statusToMessage turns either a code or a state into a display string loaded through
 * ResourcesUtil. The int overload goes through ValueOf first, so it fails on the same codes.
 */
package com.garsadex.vpn.networkinfo;

import com.garsadex.sangforsdk.R;
import com.garsadex.vpn.utils.ResourcesUtil;

/**
 * 当前的登录状态
 */
public enum  VpnStatus {
    VPN_STATUS_NONE(-1),
    VPN_STATUS_INIT(0),
    VPN_STATUS_CONNECTED(1),
    VPN_STATUS_RECONNECTING(2),
    VPN_STATUS_DISCONNECTED(3),
    VPN_STATUS_EXIT(4);

    private int m_value;
    VpnStatus(int i) {
        m_value = i;
    }

    public int intValue() {
        return m_value;
    }

    /**
     * Accepts only 0 to 4; any other code, including the -1 of VPN_STATUS_NONE, throws
     * IllegalArgumentException.
     */
    public static VpnStatus ValueOf(int i) {
        VpnStatus value;
        switch (i) {
            case 0:
                value = VpnStatus.VPN_STATUS_INIT;
                break;
            case 1:
                value = VpnStatus.VPN_STATUS_CONNECTED;
                break;
            case 2:
                value = VpnStatus.VPN_STATUS_RECONNECTING;
                break;
            case 3:
                value = VpnStatus.VPN_STATUS_DISCONNECTED;
                break;
            case 4:
                value = VpnStatus.VPN_STATUS_EXIT;
                break;
            default:
                throw new IllegalArgumentException(
                        "com.garsadex.vpn.domain.VpnStatus invalid valueof ,int is " + i);
        }
        return value;
    }

    public static String statusToMessage(int i) {
        return statusToMessage(ValueOf(i));
    }

    /**
     * INIT and RECONNECTING share the connecting string, and DISCONNECTED and NONE share the
     * offline string; a null status makes the switch throw NullPointerException.
     */
    public static String statusToMessage(VpnStatus status) {
           switch (status) {
               case VPN_STATUS_INIT:
                   return ResourcesUtil.getResources(R.string.svpn_status_connecting);
               case VPN_STATUS_CONNECTED:
                   return ResourcesUtil.getResources(R.string.svpn_status_online);
               case VPN_STATUS_RECONNECTING:
                   return ResourcesUtil.getResources(R.string.svpn_status_connecting);
               case VPN_STATUS_DISCONNECTED:
                   return ResourcesUtil.getResources(R.string.svpn_status_offline);
               case VPN_STATUS_EXIT:
                   return ResourcesUtil.getResources(R.string.svpn_status_exit);
               case VPN_STATUS_NONE:
                   return ResourcesUtil.getResources(R.string.svpn_status_offline);
            // No current constant reaches this branch, since each has its own case.
            default:
                return "";
        }
    }
}
