package cn.telvobex.feep.knowledge.contract;

/**
 * Reports whether a request succeeded, without passing any result.
 */
public interface LoadCallback {

    void onSuccess();

    void onFailure();

}
