/*
 * Compound bar that inflates a layout holding a selection-result text and a confirm button. It
 * lets the owner set the text and attach a click listener to each.
 */
package cn.telvobex.feep.addressbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.R;

public class ContactsConfirmView extends RelativeLayout {
    public ContactsConfirmView(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and view lookup
        // run once for every creation path.
        this(context, null);
    }

    public ContactsConfirmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_contact_confirm, this);
        previewView = findViewById(R.id.tvSelectResult);
        confirmButton = findViewById(R.id.btnConfirm);
    }

    private TextView previewView;
    private Button confirmButton;

    public void setResultText(String text) {
        // The null checks make these setters do nothing if the layout lacks the expected view ids.
        if (previewView != null) {
            previewView.setText(text);
        }
    }

    public void setConfirmClickListener(OnClickListener listener) {
        if (confirmButton != null) {
            confirmButton.setOnClickListener(listener);
        }
    }

    public void setPreviewClickListener(OnClickListener listener) {
        if (previewView != null) {
            previewView.setOnClickListener(listener);
        }
    }
}
