/*
 * Shows a title-less dialog for editing VPN host, port, user name and password, prefilled from
 * values given to the chained setters before it is shown. Confirm trims the four fields, passes
 * them to the confirm listener and dismisses. Cancel only dismisses. Every dismissal calls the
 * cancel listener unless a confirm actually reached the confirm listener.
 */
package cn.telvobex.feep.auth.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.core.common.util.KeyboardUtils;

import com.hyphenate.chatui.R;

public class VpnSettingFragment extends DialogFragment {
    private String host;
    private String port;
    private String userName;
    private String password;
    /**
     * Set only when the confirm listener received values; onDismiss reads it to tell a confirm
     * from a cancel.
     */
    private boolean confirmed = false;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    private EditText hostEditText, portEditText, userNameEditText, passwordEditText;

    /**
     * The edit fields are filled once from the preset fields, so setters called after onCreateView
     * no longer change what is displayed.
     */
    private View initView(LayoutInflater inflater) {
        View view = inflater.inflate(2131493173, null);
        hostEditText = view.findViewById(R.id.et_host);
        portEditText = view.findViewById(R.id.et_port);
        userNameEditText = view.findViewById(R.id.et_username);
        passwordEditText = view.findViewById(R.id.et_password);

        hostEditText.setText(host);
        portEditText.setText(port);
        userNameEditText.setText(userName);
        passwordEditText.setText(password);

        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String host = hostEditText.getText().toString().trim();
            String port = portEditText.getText().toString().trim();
            String userName = userNameEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();

            // All four trimmed fields empty closes the dialog without confirming, so onDismiss
            // reports a cancel; one non-empty field, for example only a port, is enough to
            // confirm.
            if (TextUtils.isEmpty(host) && TextUtils.isEmpty(port) && TextUtils.isEmpty(userName) && TextUtils.isEmpty(password)) {
                dismiss();
                return;
            }

            // Without a confirm listener, confirmed stays false and the dismiss below still
            // triggers the cancel listener.
            if (confirmListener != null) {
                confirmed = true;
                confirmListener.onConfirm(host, port, userName, password);
            }

            dismiss();
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());

        // Once the dialog is shown, focus the host field and bring up the keyboard
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This reads the preset host field, not the typed text, so focus and keyboard are
            // forced only when setHost supplied a non-empty value.
            if (TextUtils.isEmpty(host)) return;
            hostEditText.requestFocus();
            String hostText = hostEditText.getText().toString();
            if (!TextUtils.isEmpty(hostText)) {
                // Moves the cursor to the end of the prefilled text.
                hostEditText.setSelection(hostText.length());
            }

            KeyboardUtils.showKeyboard(hostEditText);
        }, 200);


        return view;
    }

    /**
     * Each setter returns the fragment so calls can be chained before showing it.
     */
    public VpnSettingFragment setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public VpnSettingFragment setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public VpnSettingFragment setHost(String host) {
        this.host = host;
        return this;
    }

    public VpnSettingFragment setPassword(String password) {
        this.password = password;
        return this;
    }

    public VpnSettingFragment setPort(String port) {
        this.port = port;
        return this;
    }

    public VpnSettingFragment setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window.requestFeature must run before the window's content is set, so the title is
        // removed before initView's layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return initView(inflater);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A confirm with all fields empty also lands here with confirmed false and counts as a
        // cancel.
        if (!confirmed && cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onConfirm(String host, String port, String userName, String password);
    }

    public interface CancelListener {
        void onCancel();
    }
}
