/*
 * Split-traffic mode for the tunnel, with an int code for each constant; TunnelManager checks it
 * to choose between an allow list and a deny list.
 */
package com.garsadex.vpn.business;

public enum LaunchMode
{
    NET_TYPE_VPN(0), //VPN模式，允许分流
    NET_TYPE_ISOLATION(1), //独占模式，全部流量走通道，不允许分流
    LAUNCH_TYPE_LAST(-1);

    private int mValue = -1;

    LaunchMode(int val) {
        mValue = val;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Only 0 and 1 parse, so LAUNCH_TYPE_LAST's -1 and any other value throw.
     */
    public static LaunchMode valueOf(int val) {
        switch (val) {
            case 0:
                return NET_TYPE_VPN;
            case 1:
                return NET_TYPE_ISOLATION;
            default:
                throw new IllegalArgumentException("LaunchMode valueOf failed, invalid value = " + val);
        }
    }

}
