/*
 * Describes one observed connection: its source and destination endpoints, the owning uid and a
 * protocol number. The constructor also turns that number into a protocol name and a validity
 * flag, which format checks.
 */
package com.garsadex.vpn.networkinfo;

/**
 * 数据包信息
 */
public class PacketInfo {

    public int port;
    public int uid;
    public int proto;
    public int srcPort;
    public String domain;
    public String host;
    public String protoStr;
    public String srcHost;
    public boolean isValid;

    public PacketInfo(String domain, String host, int port, int uid, int proto,
                      String srcHost, int srcPort) {
        this.domain = domain;
        this.host = host;
        this.port = port;
        this.uid = uid;
        this.proto = proto;
        this.srcHost = srcHost;
        this.srcPort = srcPort;
        isValid = true;

        // Protocol codes 0, 1 and 2 map to TCP, UDP and ICMP; any other code marks the packet
        // invalid.
        if (proto == 0) {
            protoStr = "TCP";
        } else if (proto == 1) {
            protoStr = "UDP";
        } else if (proto == 2) {
            protoStr = "ICMP";
        } else {
            protoStr = "unknown";
            isValid = false;
        }
    }

    /**
     * Produces a short summary, e.g. proto 0, domain example.com and port 443 give "TCP
     * example.com:443"; throws for invalid packets.
     */
    public String format() {
        if (!isValid) {
            throw new IllegalArgumentException("error, invalid arugment.");
        }

        return String.format("%s %s:%d", protoStr, domain, port);
    }


    @Override
    public String toString() {
        return String.format("srchost is %s, srcport is %d, deshost is %s(%s), desport is %d, uid is %d, proto is %d = %s", srcHost, srcPort, domain, host, port, uid, proto, protoStr);
    }
}
