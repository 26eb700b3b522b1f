// Stand-in for the mobile-key (e-signature) SDK (not served on Maven Central): its entry point. The real SDK keeps
// the key in the device's secure store and talks to the vendor's server; this one keeps the key's password in the
// app's private preferences and answers at once (0 = done, 1 = no key on this device, 2 = wrong password).
// Changing the password asks for the old and the new one in the SDK's own dialog, as the call carries neither.
package cn.trust.mobile.key.sdk.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.trust.mobile.key.sdk.api.Interface.OnActivateResult;
import cn.trust.mobile.key.sdk.api.Interface.OnGetKeyStateResult;
import cn.trust.mobile.key.sdk.api.Interface.OnModifyResult;
import cn.trust.mobile.key.sdk.api.Interface.OnUserResetResult;

public final class MobileKeyClient {

    private static final MobileKeyClient INSTANCE = new MobileKeyClient();
    private static final String PASSWORD = "password";
    private Context context;

    public static MobileKeyClient getInstance(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    private SharedPreferences store() {
        return context.getApplicationContext().getSharedPreferences("mobile_key_sdk", Context.MODE_PRIVATE);
    }

    /** The key's password; null while this device holds no key. */
    private String password() {
        return store().getString(PASSWORD, null);
    }

    /** A new key under the password; a key already here is activated again only with its own password. */
    public void activate(String password, OnActivateResult result) {
        if (password() != null && !password().equals(password)) {
            result.onActivateResult(2);
            return;
        }
        store().edit().putString(PASSWORD, password).apply();
        result.onActivateResult(0);
    }

    public void getKeyState(OnGetKeyStateResult result) {
        result.onGetKeyStateResult(password() != null ? 0 : 1);
    }

    /** A forgotten password: the key gets the new one. */
    public void userReset(String newPassword, OnUserResetResult result) {
        if (password() == null) {
            result.onUserResetResult(1);
            return;
        }
        store().edit().putString(PASSWORD, newPassword).apply();
        result.onUserResetResult(0);
    }

    public void modifyPassword(OnModifyResult result) {
        if (password() == null) {
            result.onModifyResult(1);
            return;
        }
        EditText old = field();
        EditText changed = field();
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(old);
        fields.addView(changed);
        old.setHint("Old key password");
        changed.setHint("New key password");
        new AlertDialog.Builder(context).setTitle("Mobile key").setView(fields)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (!password().equals(old.getText().toString())) {
                        result.onModifyResult(2);
                        return;
                    }
                    store().edit().putString(PASSWORD, changed.getText().toString()).apply();
                    result.onModifyResult(0);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private EditText field() {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }
}
