/*
 * View callbacks for a password change: one shows an error message and the other reports that the
 * change succeeded.
 */
package cn.telvobex.feep.account.contract;

public interface ChangePasswordView {

    void showError(String error);

    void onPasswordChanged();

}
