/*
 * Screen for entering a mobile-key password, in one of two modes chosen by the intent's "type"
 * extra. In mode 1 the old-password field is hidden and, after local checks, the new password is
 * handed back to the caller as an activity result. In any other mode the old and new passwords are
 * encoded and sent to the server as a change request, and the screen closes once the server
 * reports code "0". bindView fills the field references that bindData and bindListener then read.
 */
package cn.telvobex.feep.mobilekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.android.protocol.entity.mokey.MokeyModifyFePwRequest;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.userinfo.widget.ModifyPasswordEiditext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MokeyModifyPwActivity extends BaseActivity {

    private Button submitButton;
    protected ModifyPasswordEiditext oldPassword;
    protected ModifyPasswordEiditext newPassword;
    protected ModifyPasswordEiditext confirmPassword;

    /**
     * Mode read from the intent. Value 1 means set locally and return the result; anything else
     * means change through the server.
     */
    private int requestType;
    /**
     * Kept from toolBar so bindData can set the title for the mode.
     */
    private FEToolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokey_modify_pw);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
    }

    @Override
    public void bindData() {
        Intent Intent = getIntent();
        // A missing "type" extra defaults to 2, so the screen falls back to change mode. Mode 1
        // hides the old-password field, which also makes validateInputs skip every check on it.
        requestType = Intent.getIntExtra("type",2);
        ModifyPasswordEiditext editText;
        if(requestType == 1){
            toolbar.setTitle(R.string.userinfo_password_setting);
            editText = newPassword;
            oldPassword.setVisibility(View.GONE);
        }else {
            toolbar.setTitle(R.string.userinfo_password_modify);
            editText = oldPassword;
        }

        // After a 360 ms delay, the soft keyboard is requested for the first field the user must
        // fill: new password in mode 1, otherwise old password.
        new Handler().postDelayed(() -> {
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, 0);
        } , 360L);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        submitButton.setOnClickListener(v -> {
            // Nothing happens when validation fails. validateInputs has already put the error text
            // on the offending field.
            if (!validateInputs()) return;
            if(requestType == 1){
                //本地重置密码，不调接口
                returnResult();
            }else{
                submitPasswordChange();
            }
        });
    }

    /**
     * 返回结果码及新密码
     */
    private void returnResult() {
        // The confirmed password is returned under the "result" key. It equals the new password
        // because validation checked that they match.
        Intent result = new Intent();
        result.putExtra("result", confirmPassword.getContent());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void bindView() {
        super.bindView();
        // The fields must be set here before the listener or the data binding reads them.
        submitButton = findViewById(R.id.bottomButton);
        oldPassword = findViewById(R.id.oldPassword);
        newPassword = findViewById(R.id.newPassword);
        confirmPassword = findViewById(R.id.confirmPassword);

        oldPassword.setTitle(getResources().getString(R.string.userinfo_password_mokey_old));
        newPassword.setTitle(getResources().getString(R.string.userinfo_password_mokey_new));
        confirmPassword.setTitle(getResources().getString(R.string.userinfo_password_confirm));

        oldPassword.setHint(getResources().getString(R.string.userinfo_password_mokey_hint));
        newPassword.setHint(getResources().getString(R.string.userinfo_password_mokey_newhint));
        confirmPassword.setHint(getResources().getString(R.string.userinfo_password_confirm_hint));

    }

    private void submitPasswordChange() {//修改密钥密码
        LogUtils.showLoading(this);

        String oldP;
        String newP;

            // Both values pass through encodePassword before sending. The confirm field supplies
            // the new password, which validation ensured matches the new-password field.
            oldP = CollectionUtils.encodePassword(oldPassword.getContent());
            newP = CollectionUtils.encodePassword(confirmPassword.getContent());

        AppEnvironment.getInstance().request(new MokeyModifyFePwRequest(oldP, newP), new ResponseCallback<ResponseContent>() {
            @Override
            public void onFailure(RequestError error) {
                super.onFailure(error);
                ToastUtils2.showToast(R.string.userinfo_password_mokey_modify_error);
                LogUtils.hideLoading();
            }

            @Override
            public void onCompleted(ResponseContent content) {
                // Only error code "0" counts as success, and only then is the screen closed. Any
                // other code goes through the same failure path as a network error.
                if(content.getErrorCode().equals("0")){
                    ToastUtils2.showToast(R.string.userinfo_password_mokey_modify_success);
                    LogUtils.hideLoading();
                    finish();
                }else{
                    // Reusing onFailure shows the error toast and hides the loading indicator.
                    onFailure(null);
                }

            }
        });
    }

    private boolean validateInputs() {//验证输入
        // The || chain stops at the first empty field, so only that field gets the empty error.
        // The old field is checked only while it is visible.
        if (oldPassword.getVisibility() == View.VISIBLE && isFieldEmpty(oldPassword) || isFieldEmpty(newPassword) || isFieldEmpty(confirmPassword)) {
            return false;
        } else {
            String newPW;
            String oldPW;
            // In change mode the new password must differ from the old one. For example, old
            // "abc123" and new "abc123" fail here, and the error appears on the confirm field.
            if (oldPassword.getVisibility() == View.VISIBLE) {
                newPW = newPassword.getContent();
                oldPW = oldPassword.getContent();
                if (oldPW.equals(newPW)) {
                    confirmPassword.setError(getString(R.string.userinfo_password_new_not_same_old_error));
                    return false;
                }
            }
            // The confirm field must equal the new-password field exactly. Here oldPW is reused to
            // hold the confirm text.
            newPW = newPassword.getContent();
            oldPW = confirmPassword.getContent();
            if (!newPW.equals(oldPW)) {
                confirmPassword.setError(getResources().getString(R.string.userinfo_password_confirm_error));
                return false;
            } else {
                // With matches() the whole string must be 6 to 16 word characters: letters, digits
                // or underscore. For example, "abc12" fails with 5 characters, "abc_123" passes,
                // and "abc-123" fails on the hyphen.
                String compile = "^[\\w_]{6,16}";
                String oldPW1 = confirmPassword.getContent();
                Pattern pattern = Pattern.compile(compile);
                Matcher matcher = pattern.matcher(oldPW1);
                if (!matcher.matches()) {
                    confirmPassword.setError(getResources().getString(R.string.userinfo_password_error_tips));
                    return false;
                }
            }
            return true;
        }
    }

    private boolean isFieldEmpty(final ModifyPasswordEiditext requestText) {
        // Null and "" both count as empty, and the field shows the empty-input hint as its error.
        if (TextUtils.isEmpty(requestText.getContent())) {
            requestText.setError(getString(R.string.userinfo_password_modify_hint));
            return true;
        }
        return false;
    }

}
