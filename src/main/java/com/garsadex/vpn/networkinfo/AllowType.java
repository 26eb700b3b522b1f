/*
 * Holds one whitelist address range as two long endpoints converted with IPRcManager.ipToLong,
 * rejecting null or empty host strings before any conversion.
 */
package com.garsadex.vpn.networkinfo;

import com.garsadex.vpn.config.IPRcManager;

/**
 * 服务器网络白名单类型
 */
public class AllowType {

    /**
     * A single address becomes a range whose start and end are the same value.
     */
    public AllowType(String host) {
        this(host, host);
    }

    public AllowType(String hostFrom, String hostTo){
        if(hostFrom == null || hostFrom.equals("") || hostTo==null || hostTo.equals("")) {
            throw new IllegalArgumentException("Invalid hostFrom or hostTo");
        }

        this.hostFrom = IPRcManager.ipToLong(hostFrom);
        this.hostTo = IPRcManager.ipToLong(hostTo);
    }

    public long hostFrom;
    public long hostTo;
}
