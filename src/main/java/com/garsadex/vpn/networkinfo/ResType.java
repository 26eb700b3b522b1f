/*
 * Holds one server resource entry: an address range converted with IPRcManager.ipToLong, a
 * protocol number and a port range parsed from strings.
 */
package com.garsadex.vpn.networkinfo;

import com.garsadex.vpn.config.IPRcManager;

/**
 * 服务器端资源信息
 */
public class ResType {
    public long hostFrom;
    public long hostTo;
    public int  portStart;
    public int  portEnd;
    public int  protocol;

    public ResType(String hostFrom, String hostTo, int protocol, String portStart, String portEnd) {
        this.hostFrom = IPRcManager.ipToLong(hostFrom);
        this.hostTo = IPRcManager.ipToLong(hostTo);
        this.protocol = protocol;
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric port
        // string.
        this.portStart = Integer.parseInt(portStart);
        this.portEnd = Integer.parseInt(portEnd);
    }
}
