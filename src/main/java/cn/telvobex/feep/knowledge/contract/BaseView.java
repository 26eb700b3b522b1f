/*
 * Base view contract: show a string-resource message and toggle progress visibility.
 */
package cn.telvobex.feep.knowledge.contract;

public interface BaseView {
    void showMessage(int resId);

    void setProgressVisible(boolean visibility);
}
