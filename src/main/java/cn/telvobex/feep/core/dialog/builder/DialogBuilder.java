/*
 * Each build call creates a fresh Dialog anchored to the bottom of the screen. Its content is a
 * vertical LinearLayout of text rows, one per item. The setters only store settings, and build
 * reads them, so later setter calls do not change a dialog already built. Row taps go to the
 * single listener together with the row index.
 */
package cn.telvobex.feep.core.dialog.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Builds an action sheet: a list of actions at the bottom of the screen. */
public class DialogBuilder {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, View view, int which);
    }

    private final Context context;
    /**
     * Cancelable by default; the same flag also controls closing on an outside touch.
     */
    private boolean cancelable = true;
    private boolean noTitle;
    /**
     * An empty array by default, so build without setItems gives an empty sheet rather than
     * failing.
     */
    private String[] items = new String[0];
    private OnItemClickListener listener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
        return this;
    }

    /** The listener gets the dialog, the tapped row and its index; it closes the dialog itself. */
    public DialogBuilder setItems(String[] items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        Dialog dialog = new Dialog(context);
        if (noTitle) {
            // Android requires window features before content is set, so this must come before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Each row is 50 dp converted to pixels: at density 2.0 that is 100 px, with the cast
        // truncating any fraction.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            TextView row = new TextView(context);
            row.setText(items[i]);
            row.setGravity(Gravity.CENTER);
            row.setBackgroundColor(Color.WHITE);
            // A final copy of i is captured because the lambda cannot use the changing loop
            // variable.
            final int which = i;
            row.setOnClickListener(v -> {
                // Without a listener the rows still show, but taps do nothing.
                if (listener != null) {
                    listener.onItemClick(dialog, v, which);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        // Set after the content, so the window spans the screen width, sits at the bottom and is
        // only as tall as its rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
