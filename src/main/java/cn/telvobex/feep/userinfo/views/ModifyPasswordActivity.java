/*
 * Changes the user's password. bindView looks up three titled password fields and a confirm
 * button. bindData creates the presenter, reads the current user item from the intent's USER_BEAN
 * JSON extra, and opens the keyboard on the old-password field after 360 ms. A button click runs
 * validateInputs and only then passes the stored old password and the new one to the presenter,
 * whose results come back through onPasswordChanged or showError. bindListener depends on
 * confirmButton having been assigned by bindView.
 */
package cn.telvobex.feep.userinfo.views;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.account.contract.ChangePasswordView;
import cn.telvobex.feep.account.contract.PasswordPresenter;
import cn.telvobex.feep.account.presenter.PasswordModifyPresenter;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.userinfo.widget.ModifyPasswordEiditext;

public class ModifyPasswordActivity extends BaseActivity implements ChangePasswordView {
    private Button confirmButton;
    private PasswordPresenter presenter;

    private ModifyPasswordEiditext oldPasswordInput;
    private ModifyPasswordEiditext newPasswordInput;
    private ModifyPasswordEiditext confirmPasswordInput;
    private Handler handler = new Handler();
    private UserInfoDetailItem userItem;

    /**
     * The current password is the content of the item passed in the intent. With no item it is the
     * empty string, which hasEmptyInput treats as missing, so validation can never pass.
     */
    private String getOldPassword() {
        if (userItem == null) {
            return "";
        }
        return userItem.content;
    }

    /**
     * Leaves userItem null when the intent or the USER_BEAN extra is missing or empty. Otherwise
     * the extra is parsed as JSON into UserInfoDetailItem.
     */
    private void loadUserItem() {
        if (getIntent() == null) {
            return;
        }
        String beanString = getIntent().getStringExtra("USER_BEAN");
        if (TextUtils.isEmpty(beanString)) {
            return;
        }
        userItem = JsonUtils.getInstance().fromJsonToClass(beanString, UserInfoDetailItem.class);
    }

    /**
     * The stored old password counts as an input, so a missing user item shows the same
     * empty-field toast as a blank field.
     */
    private boolean hasEmptyInput() {
        if (TextUtils.isEmpty(getOldPassword())
                || TextUtils.isEmpty(oldPasswordInput.getContent())
                || TextUtils.isEmpty(newPasswordInput.getContent())
                || TextUtils.isEmpty(confirmPasswordInput.getContent())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isNewSameAsOld() {
        return TextUtils.equals(getOldPassword(), newPasswordInput.getContent());
    }

    /**
     * Checks stop at the first failure, and each failure marks only one field. The order is: empty
     * fields (toast), typed old password against the stored one, new password equal to the stored
     * one, then confirmation against new. For example, with stored abc, typed old abc and new abc,
     * the check fails at step three on the new-password field, even if the confirmation differs.
     */
    private boolean validateInputs() {
        if (hasEmptyInput()) {
            ToastUtils2.showToast(getResources().getString(2131821195));
            return false;
        }
        if (!isOldPasswordCorrect()) {
            oldPasswordInput.setError(getResources().getString(2131821896));
            return false;
        }
        if (isNewSameAsOld()) {
            newPasswordInput.setError(getResources().getString(2131821893));
            return false;
        }
        if (!TextUtils.equals(confirmPasswordInput.getContent(), newPasswordInput.getContent())) {
            confirmPasswordInput.setError(getResources().getString(2131821734));
            return false;
        }
        return true;
    }

    private boolean isOldPasswordCorrect() {
        return TextUtils.equals(oldPasswordInput.getContent(), getOldPassword());
    }

    /**
     * Success callback of the ChangePasswordView contract, which simply closes the screen.
     */
    @Override
    public void onPasswordChanged() {
        finish();
    }

    /**
     * Errors are shown under the confirmation field. The null check covers calls that arrive
     * before bindView has assigned it.
     */
    @Override
    public void showError(String error) {
        if (confirmPasswordInput != null)
            confirmPasswordInput.setError(error);
    }

    @Override
    public void bindData() {
        super.bindData();
        presenter = new PasswordModifyPresenter(this);
        loadUserItem();
        /*延迟弹出软键盘*/
        handler.postDelayed(() -> ((InputMethodManager) oldPasswordInput.getContext().getSystemService(INPUT_METHOD_SERVICE))
                .showSoftInput(oldPasswordInput, 0), 360);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        confirmButton.setOnClickListener(view -> {
            if (!validateInputs()) {
                return;
            }
            // The old password sent is the stored one, not the typed text. Validation has already
            // required the two to be equal.
            presenter.changePassword(getOldPassword(), newPasswordInput.getContent());
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        // All four views must exist in the layout set in onCreate, because the setTitle and
        // setHint calls below dereference them without checks.
        confirmButton = (Button) findViewById(2131298224);
        oldPasswordInput = (ModifyPasswordEiditext) findViewById(2131298661);
        newPasswordInput = (ModifyPasswordEiditext) findViewById(2131297882);
        confirmPasswordInput = (ModifyPasswordEiditext) findViewById(2131298368);
        oldPasswordInput.setTitle(getResources().getString(2131821742));
        newPasswordInput.setTitle(getResources().getString(2131821743));
        confirmPasswordInput.setTitle(getResources().getString(2131821736));
        oldPasswordInput.setHint(getResources().getString(2131821897));
        newPasswordInput.setHint(getResources().getString(2131821894));
        confirmPasswordInput.setHint(getResources().getString(2131821735));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. The view lookups in bindView run against this content view.
        setContentView(2131493327);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // The title is applied only when the base class supplies a toolbar.
        if (toolbar != null) toolbar.setTitle(getResources().getString(2131821746));
    }
}
