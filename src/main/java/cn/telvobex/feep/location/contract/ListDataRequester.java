/*
 * Contract for paged list requests: callers pass a method name, page index, parameter string and
 * status, and each page's outcome comes back through ListDataCallback.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.commonality.bean.FEListInfo;

public interface ListDataRequester {

    void request(String method, int pageIndex, String params, int status);

    void request(String method, int pageIndex, String params, int status, int arg);

    void cancleRquestData();


    /**
     * Both outcomes carry the page index that was requested, so the receiver can tell which page
     * finished.
     */
    interface ListDataCallback {
        void onSuccess(FEListInfo listInfo, int pageIndex);

        void onFail(int pageIndex);
    }
}
