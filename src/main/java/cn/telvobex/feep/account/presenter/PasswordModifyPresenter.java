/*
 * Checks a new password, sends an encoded change request over the network and, after success,
 * stores the plain new password in three places. changePassword checks the length, keeps the raw
 * password in a field, and passes encoded old and new values to sendChangePasswordRequest. That
 * method wraps the callback-based request in an Observable that runs on the io scheduler and
 * delivers results on the main thread. The success consumer hides the loading indicator, calls
 * savePassword, shows a toast and notifies the view; the error consumer only hides loading and
 * shows a toast.
 */
package cn.telvobex.feep.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.R;
import cn.telvobex.feep.account.contract.ChangePasswordView;
import cn.telvobex.feep.account.contract.PasswordPresenter;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.protocol.BaseApplication;
import cn.telvobex.feep.userinfo.modle.UserModifyPasswordRequest;
import cn.telvobex.feep.userinfo.views.ModifyPasswordActivity;
import cn.telvobex.feep.utils.UserInfoCipher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PasswordModifyPresenter implements PasswordPresenter {

    private ChangePasswordView view;
    private Context context;

    /**
     * Keeps the raw, unencoded new password between the request and its success callback;
     * savePassword reads the value from the latest changePassword call.
     */
    private String newPassword;

    public PasswordModifyPresenter(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the context is a ModifyPasswordActivity.
        this.view = (ModifyPasswordActivity) context;
    }

    /**
     * Updates application memory, then preferences, then the database; each store is skipped
     * without notice if it holds no user.
     */
    private void savePassword() {
        saveToApplication(newPassword);
        saveToPreferences(newPassword);
        saveToDatabase(newPassword);
    }

    private void saveToDatabase(String password) {
        // If no user row is found, nothing is written. Otherwise the updated bean goes back
        // through insert.
        final UserBean userBean = UserInfoTableUtils.find();
        if (userBean == null)
            return;

        userBean.setPassword(password);
        UserInfoTableUtils.insert(userBean);
    }

    private void saveToPreferences(String password) {
        // Same decrypt, parse and re-encrypt cycle as the avatar update: a missing key, a failed
        // decryption or a failed parse stops the update.
        final String userinfoString = PreferenceUtils.get("ninepoint_user_info", "");
        if (TextUtils.isEmpty(userinfoString))
            return;
        final String decryptInfo = UserInfoCipher.decrypt(userinfoString);
        if (TextUtils.isEmpty(decryptInfo))
            return;
        final UserInfo userInfo = JsonUtils.getInstance().fromJsonToClass(decryptInfo, UserInfo.class);
        if (userInfo == null)
            return;
        userInfo.setPassword(password);
        final String encryptInfo = UserInfoCipher.encrypt(userInfo);
        PreferenceUtils.put("ninepoint_user_info", encryptInfo);
    }

    private void saveToApplication(final String password) {
        // An empty password leaves the in-memory user untouched.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        final BaseApplication appContext = (BaseApplication) context.getApplicationContext();
        final UserInfo userInfo = appContext.getUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.setPassword(password);
        appContext.setUserInfo(userInfo);
    }

    private void sendChangePasswordRequest(String oldPassword, String newPassword) {
        // Loading is shown here and hidden in both the success consumer and the error consumer.
        LogUtils.showLoading(context);

        UserModifyPasswordRequest request = new UserModifyPasswordRequest();
        request.setPassword(oldPassword);
        request.setNewPassword(newPassword);
        // Fixed routing fields sent with every password change request.
        request.setCount("2");
        request.setMethod("editPasswordForMobile");
        request.setObj("userLogic");

        Observable
                .unsafeCreate(new ObservableSource<Object>() {
                    @Override
                    public void subscribe(Observer<? super Object> emitter) {
                        AppEnvironment.getInstance().request(request, new PasswordChangeCallback(PasswordModifyPresenter.this, context, emitter));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        LogUtils.hideLoading();
                        savePassword();
                        ToastUtils2.show(context.getResources().getString(R.string.userinfo_password_modify_success));
                        view.onPasswordChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.hideLoading();
                        ToastUtils2.show(context.getResources().getString(R.string.userinfo_password_modify_failed));
                    }
                });
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // The accepted length is 3 to 16 characters inclusive: "ab" (2) is rejected, "abc" (3)
        // passes, and a 17-character value is rejected. The old password is not checked here.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 3 || newPassword.length() > 16) {
            view.showError(context.getResources().getString(R.string.userinfo_password_arg_invalid));
            return;
        }

        this.newPassword = newPassword;
        // Both passwords are encoded before they are sent, while the field keeps the raw value for
        // the local stores.
        sendChangePasswordRequest(CollectionUtils.encodePassword(oldPassword), CollectionUtils.encodePassword(newPassword));
    }

}
