package com.garsadex.vpn.callback;

import com.garsadex.vpn.networkinfo.VpnStatus;

/**
 * Permission loss arrives through its own callback, separate from status changes.
 */
public interface IVpnStatusChangedListener {

    /**
     * 对于android5.0以上的设备，开始接管路由就需要用户同意，如果用户点击了取消或者发送了其他系统事件，这个时候就需要尝试重新获取权限。
     */
    void onPermissionRevoke();

    /**
     * VPN虚拟通道状态发生变化回调。详见{@see com.garsadex.vpn.networkinfo.VpnStatus}
     * @param status 枚举类型， 通道状态
     * @param errcode 错误码
     */
    void onVpnStatusChanged(VpnStatus status, int errcode);
}
