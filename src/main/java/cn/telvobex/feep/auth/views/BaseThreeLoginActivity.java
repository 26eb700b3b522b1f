/*
 * The quick-login screens share this base. It reads the saved account in bindData(), and its
 * getLoginName() and getPassword() give AuthPresenter that account's name and stored plain
 * password. A failure shows in red with the retry prompt, and the retry prompt and an unusable
 * account both lead through uiDispatcher() to NewLoginActivity.
 */
package cn.telvobex.feep.auth.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.AuthPresenter;
import cn.telvobex.feep.auth.login.LoginView;
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;

/**
 * Base of the quick logins (fingerprint, gesture): once the user is recognised, the account saved at
 * the last password login logs in again. The retry prompt switches to the password login.
 */
public class BaseThreeLoginActivity extends BaseActivity implements LoginView {

    /** uiDispatcher: the quick login cannot be used on this device. */
    protected static final int UI_QUICK_LOGIN_UNAVAILABLE = 18;

    protected AuthPresenter mAuthPresenter;
    /**
     * The account row read in bindData(); it may be null, and the credential getters below allow
     * for that.
     */
    protected UserBean mUserBean;
    protected TextView mTvErrorPrompt;
    protected TextView mTvRetryPrompt;

    @Override
    public void bindView() {
        mTvErrorPrompt = findViewById(R.id.tv_error_prompt);
        mTvRetryPrompt = findViewById(R.id.tv_retry_prompt);
    }

    @Override
    public void bindData() {
        mAuthPresenter = new AuthPresenter(this);
        mUserBean = UserInfoTableUtils.find();
        // Without a saved password there is nothing to log in with again.
        if (mUserBean == null || TextUtils.isEmpty(mUserBean.getPassword())) {
            // This opens the password login and finishes this screen, so a quick login never
            // starts without a saved password.
            uiDispatcher(UI_QUICK_LOGIN_UNAVAILABLE);
        }
    }

    @Override
    public void bindListener() {
        mTvRetryPrompt.setOnClickListener(v -> uiDispatcher(UI_QUICK_LOGIN_UNAVAILABLE));
    }

    protected void uiDispatcher(int what) {
        // Only UI_QUICK_LOGIN_UNAVAILABLE is handled here. The isFinishing() check stops a second
        // NewLoginActivity from opening when the retry prompt is tapped after this screen has
        // already been closed.
        if (what == UI_QUICK_LOGIN_UNAVAILABLE && !isFinishing()) {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
        }
    }

    /** A VPN user logs in to the VPN first, then to the app; a VPN failure shows on this screen with the retry prompt. */
    protected void initVpnSetting() {
        // loginVpn() calls login() once the VPN accepts, and login() takes the name and password
        // from the getters below, which read this same saved account.
        mAuthPresenter.loginVpn(mUserBean);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getLoginName() {
        // With no account this returns "", and AuthPresenter.login() then reports
        // R.string.login_input_empty without any request.
        return mUserBean == null ? "" : mUserBean.getLoginName();
    }

    @Override
    public String getPassword() {
        return mUserBean == null ? "" : mUserBean.getPassword();
    }

    @Override
    public void showLoading() {
        LogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LogUtils.hideLoading();
    }

    @Override
    public void onLoginFailed(String message) {
        mTvErrorPrompt.setTextColor(Color.RED);
        mTvErrorPrompt.setText(TextUtils.isEmpty(message) ? getString(R.string.login_failed) : message);
        // The retry prompt appears only after a failure and leads to the password login.
        mTvRetryPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginSucceeded() {
        FRouter.build(this, "/main/home").go();
        finish();
    }
}
