package com.garsadex.vpn.callback;

import com.garsadex.vpn.networkinfo.PacketInfo;

/**
 * Has a single method, so it can be implemented as a lambda where the language level allows.
 */
public interface IPacketInfoListener {
    /**
     * 当前应用包信息
     * @param info 当前应用包信息，此参数主要包含内容为：
     *     1、代理方式（全局代理需要忽略当前应用包信息）；
     *     2、认证方式（RSA认证需要处理，密码认证可以忽略）；
     *             2.1、RSA认证的时候需要根据当前应用证书的正则，输出当前需要使用证书的首选项，然后程序处理。
     */
    void onPacketInfoCallback(PacketInfo info);
}
