/*
 * Caps an EditText at maxLength characters and reports the count as text like "3/10" on each
 * change. The setters return this for chaining. setEditText and setCountListener must be called
 * before any text change, because onTextChanged uses both without null checks and reads the text
 * from the EditText rather than from its arguments.
 */
package cn.telvobex.feep.location.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextLengthWatcher implements TextWatcher {
    /**
     * Starts at 0, so without setMaxLength any non-empty text is cut to empty.
     */
    private int maxLength;
    private EditText editText;
    private CountListener countListener;

    public TextLengthWatcher() {
        this.maxLength = 0;
        this.editText = null;
    }

    public TextLengthWatcher setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public TextLengthWatcher setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public TextLengthWatcher setCountListener(CountListener countListener) {
        this.countListener = countListener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = editText.getText();
        int length = editable.length();
        // Example: with maxLength 5, pasting to reach "abcdefg" with the cursor at 7 leaves
        // "abcde", clamps the cursor to 5 and reports "5/5".
        if (length > maxLength) {
            int selectedEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            // 截取新字符串
            String newStr = str.substring(0, maxLength);
            editText.setText(newStr);
            editable = editText.getText();

            // 新字符串的长度
            int newLen = editable.length();
            // 旧光标位置超过字符串长度
            if (selectedEndIndex > newLen) {
                selectedEndIndex = editable.length();
            }
            // 设置新光标所在的位置
            Selection.setSelection(editable, selectedEndIndex);

            countListener.onCountChanged(newLen + "/" + maxLength);

        } else {
            countListener.onCountChanged(length + "/" + maxLength);
        }
    }

    public interface CountListener {
        void onCountChanged(String value);
    }
}
