/*
 * Shows and hides a busy indicator. EmailDetailView extends this contract.
 */
package cn.telvobex.feep.email.mvp;

public interface LoadingView {

    void showLoading();

    void hideLoading();
}
