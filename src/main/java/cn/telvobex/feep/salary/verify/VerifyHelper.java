/*
 * Builds the password dialog in code, sends the entered text to the server and reports progress
 * through Callback. verify() shows the dialog. A blank entry or a server rejection loops back into
 * verify(), so the caller may see onVerifyStart several times before the final onVerifySuccess or
 * onError. A request failure ends the flow with onError(false).
 */
package cn.telvobex.feep.salary.verify;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import cn.telvobex.android.protocol.entity.SalaryVerifyRequest;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.salary.R;

/**
 * Checks the user's identity with the payslip password: asks for it, has the server check it,
 * and asks again after a wrong one. Cancelling the dialog ends with onError(true).
 */
public class VerifyHelper {

    /**
     * The caller's hooks. onError's flag separates a user cancel (true) from a failed request
     * (false).
     */
    public interface Callback {
        void onVerifyStart();

        void onVerifySuccess();

        void onError(boolean isCancel);
    }

    private final Activity activity;
    private final Callback callback;

    public VerifyHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void verify() {
        EditText passwordEdit = new EditText(activity);
        passwordEdit.setId(R.id.etVerifyPassword);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setHint(R.string.salary_verify_hint);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.salary_verify_title)
                .setView(passwordEdit)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String password = passwordEdit.getText().toString();
                    // An empty password is never sent. A fresh dialog replaces the dismissed one,
                    // so OK cannot close the flow without text; only Cancel or back can.
                    if (TextUtils.isEmpty(password)) {
                        verify();
                    } else {
                        send(password);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onError(true))
                .setOnCancelListener(dialog -> callback.onError(true))
                .show();
    }

    private void send(String password) {
        // Fires once per attempt, before the request, so the caller can show progress that the
        // result callbacks then end.
        callback.onVerifyStart();
        AppEnvironment.getInstance().request(new SalaryVerifyRequest(password), new ResponseCallback<ResponseContent>(activity) {
            @Override
            public void onCompleted(ResponseContent response) {
                // Only error code "0" counts as success. Any other code shows the server's message
                // and reopens the dialog so the user can try again.
                if ("0".equals(response.getErrorCode())) {
                    callback.onVerifySuccess();
                } else {
                    ToastUtils2.show(response.getErrorMessage());
                    verify();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onError(false);
            }
        });
    }
}
