/*
 * Declares a single refresh entry point for components.
 */
package cn.telvobex.feep.commonality;

public interface Refreshable {

    /**
     * 刷新入口
     */
    void refresh();
}
