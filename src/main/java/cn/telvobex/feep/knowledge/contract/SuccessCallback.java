/*
 * A single success notification with no result and no failure path.
 */
package cn.telvobex.feep.knowledge.contract;

public interface SuccessCallback {

    void onSuccess();
}
