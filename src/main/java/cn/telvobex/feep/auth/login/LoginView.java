/*
 * The contract for the screen: AuthPresenter calls showLoading() before each request, then
 * hideLoading() before onLoginFailed() or onLoginSucceeded(). The message passed to
 * onLoginFailed() may be null, and both screens then show their generic failure text.
 */
package cn.telvobex.feep.auth.login;

import android.content.Context;

/** A login screen as AuthPresenter sees it: where the credentials come from and where the outcome goes. */
public interface LoginView {

    Context getContext();

    String getLoginName();

    /** The password as the user knows it; the presenter encodes it. */
    String getPassword();

    void showLoading();

    void hideLoading();

    /** message is the server's refusal or why the server could not be reached. */
    void onLoginFailed(String message);

    void onLoginSucceeded();
}
