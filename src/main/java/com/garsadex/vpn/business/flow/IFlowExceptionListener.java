/*
 * Callback FlowManager invokes with no data on each flow exception dispatch.
 */
package com.garsadex.vpn.business.flow;

/**
 * 网络通道异常变化回调
 */
public interface IFlowExceptionListener {
    public void onFlowException();
}
