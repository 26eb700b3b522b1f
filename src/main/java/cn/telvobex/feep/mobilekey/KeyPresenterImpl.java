/*
 * Connects a key view to the key repository and the app settings. Each operation subscribes to a
 * repository Observable. On success it updates the settings flags, tells the view what happened
 * and posts a KeyStateChangedEvent on the default EventBus. On failure it prints the stack trace
 * and toasts the error's message.
 */
package cn.telvobex.feep.mobilekey;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.services.AppSettings;
import cn.telvobex.feep.mobilekey.event.KeyStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class KeyPresenterImpl implements KeyPresenter { // 业务表示层
    private KeyView view;
    private KeyRepository repository;
    private AppSettings settings;

    /**
     * The repository is created from the view's context, so the view must already be able to
     * supply one.
     */
    KeyPresenterImpl(KeyView view) {
        this.view = view;
        repository = new KeyRepositoryImpl(view.getContext());
        settings = FeepCore.getSettings();
    }

    // 激活新密钥
    @Override
    public void activate(String password) {
        // Both settings flags are set only after the repository reports success. Code 0 is the
        // only value the activation callback emits.
        repository.activate(password).subscribe(k -> {
            settings.setKeyExist(true);
            settings.setActivate(true);
            view.hideLoading();
            view.showMessage(R.string.userinfo_activate_mokey);
            EventBus.getDefault().post(new KeyStateChangedEvent(true));
        }, e -> {
            e.printStackTrace();
            ToastUtils2.showToastMessage(e.getMessage());
        });
    }

    // 重置密钥
    @Override
    public void resetKey(String newPassword) {
        // On success the view is closed after the message is shown.
        repository.resetKey(newPassword).subscribe(s -> {
            view.showMessage(R.string.move_reset_password_success);
            view.finish();
            EventBus.getDefault().post(new KeyStateChangedEvent(true));

        }, e -> {
            e.printStackTrace();
            ToastUtils2.showToastMessage(e.getMessage());
        });
    }

    // 修改密码
    @Override
    public void modifyPassword() {
        // Only a success message is shown; failures are toasted without touching the view.
        repository.modifyPassword().subscribe(i -> view.showMessage(R.string.userinfo_password_mokey_modify_success), e -> {
            ToastUtils2.showToastMessage(e.getMessage());
        });
    }

    // 使用已存在的密钥激活
    @Override
    public void activateExisting(String password) {
        // The password is stored locally only after activation of the existing key succeeds. The
        // emitted value itself is not used.
        repository.active().subscribe(k -> {
            repository.storeKey(password);
            settings.setKeyExist(true);
            settings.setActivate(true);
            view.showMessage(R.string.userinfo_exist_mokey_finish);
            view.hideLoading();
            EventBus.getDefault().post(new KeyStateChangedEvent(true));
        }, e -> {
            e.printStackTrace();
            ToastUtils2.showToastMessage(e.getMessage());
        });
    }
}
