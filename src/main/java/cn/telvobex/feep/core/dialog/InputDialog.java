/*
 * Shows a titled AlertDialog around an inflated layout that holds a text field and a check box.
 * The hint resource is also the toast shown for empty input, and the listener receives the trimmed
 * text. Like every AlertDialog button, both buttons close the dialog after their click, so an
 * empty entry shows the hint and the dialog still goes away.
 */
package cn.telvobex.feep.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.ToastUtils2;

/**
 * Asks for one line of text, optionally with a check box (for example "share with sub-folders");
 * confirming with some text reports the text and the box's state; confirming none shows the hint.
 */
public class InputDialog extends AlertDialog {

    public interface OnInputListener {
        void onInput(InputDialog dialog, String content, boolean checked);
    }

    /** A null option text leaves the check box out. */
    public InputDialog(Context context, int titleId, int hintId, String optionText, OnInputListener listener) {
        super(context);
        // The layout is inflated without a parent, so its root layout parameters are not applied;
        // setView then takes ownership of the view.
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_input, null);
        EditText editText = view.findViewById(R.id.editText);
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        editText.setHint(hintId);
        if (optionText == null) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setText(optionText);
        }
        setTitle(titleId);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getString(R.string.core_btn_positive), (d, which) -> {
            // Trimming makes input of only spaces count as empty, and "  abc " reaches the
            // listener as "abc".
            String content = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                // The box is read even when it is hidden, so the listener always gets a boolean.
                listener.onInput(this, content, checkBox.isChecked());
            } else {
                ToastUtils2.showToast(context.getString(hintId));
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.core_btn_negative), (d, which) -> {
        });
    }
}
