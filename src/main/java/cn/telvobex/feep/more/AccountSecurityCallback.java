/*
 * Bridges a verification flow's callbacks to the account security screen: start shows the loading
 * indicator, success hides it and moves the screen on, and any error hides it and shows a toast.
 */
package cn.telvobex.feep.more;

import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.NetworkStatus;
import cn.telvobex.feep.salary.verify.VerifyHelper;

import com.hyphenate.chatui.R;

class AccountSecurityCallback implements VerifyHelper.Callback {
    final AccountSecurityActivity activity;

    AccountSecurityCallback(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifyStart() {
        activity.showLoading();
    }

    @Override
    public void onVerifySuccess() {
        activity.hideLoading();
        activity.navigateNext();
    }

    @Override
    public void onError(boolean isCancel) {
        activity.hideLoading();
        // The toast depends on connectivity, not on the error: a connected device gets the
        // request-error text, an offline one the timeout text.
        if (NetworkStatus.isConnected(activity)) {
            ToastUtils2.show(activity.getResources().getString(R.string.http_errors_request));
        } else {
            ToastUtils2.show(CollectionUtils.getString(R.string.core_http_timeout));
        }
    }
}
