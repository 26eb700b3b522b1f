// Stand-in for the iFlytek speech SDK (not served on Maven Central; the real one records and
// recognises through the vendor's cloud and native code). There is no microphone or cloud here:
// the dialog has a text field, and on "OK" it returns the text it is given as the cloud would,
// one result in the cloud's JSON ({"sn":1,"ws":[{"cw":[{"w":text}]}]}) followed by an empty last
// one, then closes. The engine parameters have no engine to tune, so they change nothing.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {

    private final EditText textView;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        textView = new EditText(context);
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> deliver());
        layout.addView(textView);
        layout.addView(okButton);
        setContentView(layout);
        if (initListener != null) initListener.onInit(0);
    }

    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    private void deliver() {
        String text = textView.getText().toString();
        textView.setText("");
        if (listener != null) {
            listener.onResult(new RecognizerResult(toJson(1, text)), false);
            listener.onResult(new RecognizerResult(toJson(2, "")), true);
        }
        dismiss();
    }

    private static String toJson(int sn, String text) {
        try {
            JSONArray words = new JSONArray();
            if (!text.isEmpty()) {
                words.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text))));
            }
            return new JSONObject().put("sn", sn).put("ws", words).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
