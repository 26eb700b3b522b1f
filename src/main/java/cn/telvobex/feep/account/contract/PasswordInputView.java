/*
 * Describes a password input view that reports its type and validity, clears its input, shows or
 * hides loading, and exposes its EditText.
 */
package cn.telvobex.feep.account.contract;

import android.widget.EditText;

public interface PasswordInputView {
    int getType();

    boolean isInputValid();

    void clearInput();

    void showLoading();

    void hideLoading();

    EditText getPasswordInput();
}
