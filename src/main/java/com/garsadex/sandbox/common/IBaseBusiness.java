/*
 * Contract for business modules: one initialization call plus a callback after configuration
 * updates, implemented by BaseBusiness.
 */
package com.garsadex.sandbox.common;

interface IBaseBusiness {
    /**
     * 业务模块初始化
     * */
    void initBusiness();
    /**
     *
     * 配置更新后会调用此方法
     * */
    void onConfigUpdated();
}
