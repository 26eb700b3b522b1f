/*
 * Shows a bottom-anchored dialog with camera, file-picker and cancel choices, and reports camera
 * and cancel picks to the listener set with setListener. onCreateView stores the inflated layout
 * in rootView, which onActivityCreated then uses to bind click handlers, so that order is
 * required. Picked files are not passed to the listener.
 */
package cn.telvobex.feep.x5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.core.common.util.KeyboardUtils;

public class X5ChooseFileDialog extends DialogFragment {
    private View rootView = null;

    private OnFileChooseListener listener;


    public X5ChooseFileDialog setListener(OnFileChooseListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dismisses first, then calls onCamera; with a null listener the dialog just closes.
        rootView.findViewById(R.id.camera_layout).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCamera();
        });
        // A back press or outside touch cancels the dialog and reports onCancel, like the cancel
        // button.
        getDialog().setOnCancelListener(dialog -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });

        rootView.findViewById(R.id.tv_clean).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });

        rootView.findViewById(R.id.file_layout).setOnClickListener(v -> {
            // Requests any openable file type with multi-select allowed; the result goes to the
            // host activity's onActivityResult under request code 101.
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

            try {
                getActivity().startActivityForResult(intent, 101);
            } catch (ActivityNotFoundException ignored) {
                if (listener != null) listener.onCancel();
            }
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is set, so it comes
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.core_fragment_dialog, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.3f;
        params.width = KeyboardUtils.getScreenWidth();
        window.setAttributes(params);
    }

    public interface OnFileChooseListener {
        void onCancel();

        void onCamera();
    }
}
