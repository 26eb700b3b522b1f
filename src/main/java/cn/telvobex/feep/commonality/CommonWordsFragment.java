/*
 * A dialog for adding or editing one common phrase, hosted by CommonWordsActivity. newInstance
 * splits an encoded entry into key and text, and empty text means add mode. On confirm, the
 * trimmed input is checked and then passed back to the activity's addWord or updateWord, which
 * send the server request and reload the list.
 */
package cn.telvobex.feep.commonality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.core.common.ToastUtils2;

public class CommonWordsFragment extends DialogFragment {
    private String content;
    private String key;

    private void initViews(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
        final EditText title = (EditText) view.findViewById(R.id.editText);
        // The heading is chosen from content: empty means add, anything else means edit.
        titleView.setText(getString(TextUtils.isEmpty(content) ? R.string.add_common_language : R.string.edit_common_language));

        if (title != null) {
            title.setText(content);
            // Puts the cursor after the prefilled text.
            title.setSelection(title.length());
        }

        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String string = title.getText().toString().trim();
            // Empty input only shows a toast and closes the dialog; no request is sent.
            if (TextUtils.isEmpty(string)) {
                ToastUtils2.show(getResources().getString(R.string.lbl_text_common_not_empty));
                dismiss();
                return;
            }

            // Unchanged text closes the dialog without a request.
            if (TextUtils.equals(string, content)) {
                dismiss();
                return;
            }

            // Text over 120 characters shows a toast but leaves the dialog open so it can be
            // shortened.
            if (string.length() > 120) {
                ToastUtils2.show(getResources().getString(R.string.lbl_text_common_length));
                return;
            }

            // With any other host activity, confirm sends nothing and the dialog stays open.
            if (getActivity() instanceof CommonWordsActivity) {
                if (TextUtils.isEmpty(content)) {
                    ((CommonWordsActivity) getActivity()).addWord(string);
                } else {
                    ((CommonWordsActivity) getActivity()).updateWord(string, key);
                }
                dismiss();
            }
        });

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * "12<>hi<>1" gives key "12" and content "hi", while a plain string stays as content with a
     * null key. Not cancelable, so only the two buttons close the dialog.
     */
    public static CommonWordsFragment newInstance(String content) {
        CommonWordsFragment dialog = new CommonWordsFragment();
        dialog.setContent(content);

        if (content != null && content.contains("<>")) {
            String[] split = content.split("<>");
            dialog.setKey(split[0]);
            dialog.setContent(split[1]);
        }

        dialog.setCancelable(false);
        return dialog;
    }

    public void setContent(String title) {
        this.content = title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the window title so only the layout's own tvTitle heading shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.view_common_word_dialog, container, false);
        initViews(view);
        return view;
    }
}
