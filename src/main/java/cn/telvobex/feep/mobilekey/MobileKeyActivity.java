/*
 * Three buttons first ask for a new password in MokeyModifyPwActivity. When it comes back, the
 * password goes to the presenter under the request code that started it. Changing the password on
 * the device goes to the presenter at once. The server option only opens MokeyModifyPwActivity,
 * without set mode. The presenter reports back through showMessage and hideLoading, which both
 * close the loading indicator.
 */
package cn.telvobex.feep.mobilekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;

/**
 * The mobile key: activate a new key or the one on this device, reset it, change its password on the
 * device or on the server. A new password is asked for with MokeyModifyPwActivity in set mode.
 */
public class MobileKeyActivity extends BaseActivity implements KeyView {

    /**
     * Request codes tell onActivityResult which action the returned password is for.
     */
    private static final int REQUEST_ACTIVATE = 1;
    private static final int REQUEST_ACTIVATE_EXISTING = 2;
    private static final int REQUEST_RESET = 3;

    private KeyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_key);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.userinfo_mokey);
    }

    @Override
    public void bindData() {
        // The click handlers read this field only when tapped, so they see the presenter created
        // here.
        presenter = new KeyPresenterImpl(this);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.mokey_activate).setOnClickListener(v -> askPassword(REQUEST_ACTIVATE));
        findViewById(R.id.mokey_activate_existing).setOnClickListener(v -> askPassword(REQUEST_ACTIVATE_EXISTING));
        findViewById(R.id.mokey_reset).setOnClickListener(v -> askPassword(REQUEST_RESET));
        findViewById(R.id.mokey_modify).setOnClickListener(v -> presenter.modifyPassword());
        findViewById(R.id.mokey_modify_server).setOnClickListener(v -> startActivity(new Intent(this, MokeyModifyPwActivity.class)));
    }

    private void askPassword(int requestCode) {
        // Extra type 1 asks for set mode; the answer comes back in onActivityResult.
        startActivityForResult(new Intent(this, MokeyModifyPwActivity.class).putExtra("type", 1), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, drops the action without any message.
        if (resultCode != RESULT_OK || data == null) return;
        // May be null if the extra is missing; it is passed on as it is.
        String password = data.getStringExtra("result");
        if (requestCode == REQUEST_ACTIVATE) {
            presenter.activate(password);
        } else if (requestCode == REQUEST_ACTIVATE_EXISTING) {
            presenter.activateExisting(password);
        } else if (requestCode == REQUEST_RESET) {
            presenter.resetKey(password);
        }
    }

    @Override
    public void showMessage(int messageRes) {
        // Closes any loading indicator before the toast, so a reported result also ends the wait.
        LogUtils.hideLoading();
        ToastUtils2.showToast(messageRes);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {
        LogUtils.hideLoading();
    }
}
