/*
 * Builds its three children in code, stacked vertically: a dark title, a single-line masked input
 * and a red error line that takes no space while hidden. Callers set the title and hint, read the
 * typed text with getContent and show a validation message with setError; the next edit of the
 * input clears that message.
 */
package cn.telvobex.feep.userinfo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A titled password field with an error line under it; typing clears the error. */
public class ModifyPasswordEiditext extends LinearLayout {

    private final TextView titleView;
    private final EditText inputView;
    private final TextView errorView;

    public ModifyPasswordEiditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        inputView = new EditText(context);
        // TYPE_TEXT_VARIATION_PASSWORD masks the characters as they are typed.
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputView.setSingleLine(true);
        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(titleView);
        addView(inputView);
        addView(errorView);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, even deleting one character, removes a shown error, so a message
                // stays only until the user reacts to it.
                setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getContent() {
        // Returned untrimmed, so spaces count as part of the password.
        return inputView.getText().toString();
    }

    /** null or "" hides the error. */
    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }
}
