/*
 * A BaseView that can hide its progress and be told that a publish succeeded.
 */
package cn.telvobex.feep.knowledge.contract;

public interface ProgressView extends BaseView {

    void hideProgress();

    void onPublishSuccess();
}
