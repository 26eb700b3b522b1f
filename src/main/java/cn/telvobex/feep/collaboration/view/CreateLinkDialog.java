/*
 * Dialog that asks for a link address and an optional display name and passes both to a
 * LinkConfirmListener when confirmed. The listener must be set by the caller before the user taps
 * confirm, or the entry is dropped.
 */
package cn.telvobex.feep.collaboration.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.core.common.ToastUtils2;

public class CreateLinkDialog extends DialogFragment {
    private EditText linkValueInput;
    private EditText linkNameInput;
    private LinkConfirmListener listener;

    public void setListener(LinkConfirmListener listener) {
        this.listener = listener;
    }

    private void bindView(View view) {
        linkNameInput = (EditText) view.findViewById(R.id.etLinkName);
        linkValueInput = (EditText) view.findViewById(R.id.etLinkValue);
        View confirm = view.findViewById(R.id.tvConfirm);
        confirm.setOnClickListener(v -> {
            String linkValue = linkValueInput.getText().toString();
            // An empty address keeps the dialog open with a toast, so the listener never receives
            // an empty value.
            if (TextUtils.isEmpty(linkValue)) {
                ToastUtils2.showMessage(getString(R.string.input_link));
                return;
            }
            String linkname = linkNameInput.getText().toString();
            if (TextUtils.isEmpty(linkname)) {
                linkname = linkValue;
            }
            if (listener != null) {
                listener.onConfirm(linkname, linkValue);
            }
            // The dialog closes even when no listener is set.
            dismiss();
        });
        View cancel = view.findViewById(R.id.tvCancel);
        cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested here because DialogFragment sets the dialog's content
        // only after onCreateView returns, and feature requests must come before that.
        getDialog().getWindow().requestFeature(1);
        View view = inflater.inflate(R.layout.dialog_create_link, container, false);
        bindView(view);
        return view;
    }

    public interface LinkConfirmListener {
        void onConfirm(String name, String value);
    }
}
