/*
 * Base class for every chat row. The constructor finds the shared state view, lets the subclass
 * find its own views, and wires the bubble tap. setUpView then stores the message and activity
 * before the subclass draws.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatui.R;

/**
 * One message of a chat list. A row kind finds its views, shows the message and handles a tap on
 * its bubble; the row's state line (R.id.tv_state) is shared by all kinds.
 */
public abstract class EaseChatRow extends RecyclerView.ViewHolder {

    protected EMMessage message;
    protected Activity activity;
    protected TextView tvPercent;
    protected TextView tvState;

    public EaseChatRow(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        // findView runs inside this constructor, before a subclass's own field initializers.
        // Fields it sets must therefore have no initializer, or the initializer would overwrite
        // them.
        findView();
        // The tap reads message and activity only when it happens, so it acts on whatever the row
        // was last bound to.
        itemView.findViewById(R.id.bubble).setOnClickListener(v -> onBubbleClick());
    }

    /** Shows the message; activity is the chat screen the row is on. */
    public void setUpView(EMMessage message, Activity activity) {
        this.message = message;
        this.activity = activity;
        setUpView();
    }

    protected abstract void findView();

    protected abstract void setUpView();

    protected abstract void onBubbleClick();
}
