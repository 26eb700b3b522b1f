/*
 * Extends BaseView with an empty-state message, an input dialog answering an
 * InputDialog.OnInputListener, keyboard hiding, dismissal and a finished signal.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.InputDialog;

public interface DialogView extends BaseView {

    void showEmptyMessage(String message);

    void showInputDialog(int title, int hintId, String initText, InputDialog.OnInputListener callback);

    void hideKeyboard();

    void dismissDialog();

    void finishLoading();
}
