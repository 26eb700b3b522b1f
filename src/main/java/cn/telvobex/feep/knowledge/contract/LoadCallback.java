package cn.telvobex.feep.knowledge.contract;

/**
 * Marks the start and end of a request without passing any result.
 */
public interface LoadCallback {

    void onRequestStart();

    void onRequestEnd();

}
