/*
 * Shared integer constants: the tun MTU, which TunnelService re-exports as MTU, and status codes
 * for the VPN service's state and its failure reasons.
 */
package com.garsadex.vpn.business;

public class ServiceConstant {
    //设置虚IP数据时常量
    public static final int TUN_MTU = 1400;    // vpn最大传输单元

    /**
     * -1 means no service is running; the failure codes below run without gaps from 4 to 12.
     */
    public static final int SERVICE_STATE_NONE = -1; //vpn服务未启动,

    public static final int SERVICE_IP_CONFLIC = 4;  //虚IP冲突

    public static final int SERVICE_IP_SHORTAGE = 5;  //虚IP池不足

    public static final int SERVICE_IP_KICK = 6;  //踢出虚IP池登录

    public static final int SERVICE_IP_OTHER = 7;  //其他ip冲突原因

    public static final int SERVICE_IP_QUIT = 8;  //vpn意外退出

    public static final int DEVICE_NO_SUPORT = 9;

    public static final int UNKOWN_ERROR = 10;
    public static final int SERVICE_CHANNEL_RECONNECT = 11;  //socket通道断开
    public static final int SERVICE_NATIVE_EXIT = 12;  //VPN服务静默退出
}
