/*
 * Receives either a loaded FileDetail or an error signal that carries no detail.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.FileDetail;

public interface FileDetailCallback {

    void onDetailLoaded(FileDetail element);

    void onDetailError();
}
