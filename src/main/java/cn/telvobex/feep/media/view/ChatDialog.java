/*
 * Shows a title-less dialog with forward and cancel actions, and reports a forward tap to an
 * optional listener before closing. The caller sets the listener through the chaining setter
 * before the dialog is shown. onCreateView removes the window title, then inflates the layout,
 * binds the two views and wires their clicks.
 */
package cn.telvobex.feep.media.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.media.R;

public class ChatDialog extends DialogFragment {
    private OperationListener operationListener;
    private TextView forwardView;
    private TextView cancelView;

    private View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The layout is inflated with a null parent, so the layout parameters on its root element
        // are not applied.
        View view = inflater.inflate(R.layout.ms_attachment_operation, null);
        forwardView = view.findViewById(R.id.tvForward);
        cancelView = view.findViewById(R.id.tvCancel);
        initData();
        setListener();
        return view;
    }

    private void setListener() {
        forwardView.setOnClickListener(v -> {
            if (operationListener != null) {
                // Code 1 means forward. The dialog closes whether or not a listener is set.
                operationListener.operation(1);
            }
            dismiss();
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
        });
    }


    private void initData() {

    }

    public ChatDialog setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // requestFeature must run before any content is attached to the window, which is why it
        // comes ahead of inflation.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return initView(inflater, container);
    }

    public interface OperationListener {
        /**
         * 1:forward
         */
        void operation(int position);
    }
}
