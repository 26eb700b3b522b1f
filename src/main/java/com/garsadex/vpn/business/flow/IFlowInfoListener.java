package com.garsadex.vpn.business.flow;

/**
 * 网络流量变化回调
 * @param info -当前vpn通道流量信息
 */
public interface IFlowInfoListener {
    /**
     * In one dispatch, every live listener receives the same FlowInfo object.
     */
    public void onFlowInfoChange(FlowInfo info);
}
