/*
 * Wraps a voice input helper so that callers can show or dismiss its dialog and set a location
 * callback, all by delegating to the single helper created in the constructor. A static method
 * splices text into an EditText and places the cursor after the inserted text.
 */
package cn.telvobex.feep.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import cn.telvobex.feep.core.common.LocationCallback;
import cn.telvobex.feep.voice.VoiceInputHelper;

/**
 * 负责语音输入帮助类
 */

public class LocationInputHelper {
    private VoiceInputHelper helper;

    public LocationInputHelper(Context context) {
        helper = new VoiceInputHelper(context);
    }

    /**
     * 在输入框输入文字
     *
     * @param editText    输入框
     * @param locationTxt 输入的文字
     * @param startPos    开始输入的位置
     */
    public static void insertText(EditText editText, String locationTxt, int startPos) {
        if (editText == null) {
            return;
        }
        String tempStr = editText.getText().toString();
        // startPos must be between 0 and the current text length, or substring throws before the
        // text changes.
        String startStr = tempStr.substring(0, startPos);
        String endStr = tempStr.substring(startPos);
        editText.setText(TextUtils.isEmpty(tempStr) ? locationTxt : startStr + locationTxt + endStr);
        try {
            // For example, inserting "X" at 1 into "ab" gives "aXb" with the cursor at 2. If
            // setSelection rejects the offset, the cursor moves to the end instead.
            editText.setSelection(startPos + locationTxt.length());
        } catch (Exception e) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * 关闭语音输入对话框
     */
    public void dismissDialog() {
        helper.dismissDialog();
    }

    public void setCallback(LocationCallback callback) {
        helper.setResultListener(callback);
    }

    /**
     * 显示语音输入对话框
     */
    public void showDialog() {
        helper.showDialog();
    }
}
