/*
 * Draws a text body, with smiley pictures, in the sent or received message bubble and marks sent
 * messages the other side has acked as read. The layout helper here is shared with the location
 * row.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/** A text message; a sent one says when it has been read. */
public class EaseChatRowText extends EaseChatRow {

    protected TextView contentView;

    public EaseChatRowText(View itemView) {
        super(itemView);
    }

    public static EaseChatRowText create(ViewGroup parent, boolean sent) {
        return new EaseChatRowText(inflate(parent, sent));
    }

    /** A message bubble, on the right when sent; the location row shows its place in one too. */
    static View inflate(ViewGroup parent, boolean sent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(sent ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, parent, false);
    }

    @Override
    protected void findView() {
        contentView = itemView.findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void setUpView() {
        // Smiley codes in the text become small pictures inside the bubble.
        contentView.setText(EaseSmileUtils.getSmallSmiledText(activity, ((EMTextMessageBody) message.getBody()).getMessage()));
        // Only sent messages can show as read; a received message always gets an empty state line.
        boolean read = message.direct() == EMMessage.Direct.SEND && message.isAcked();
        tvState.setText(read ? activity.getString(R.string.ease_msg_read) : "");
    }

    /**
     * Text bubbles ignore taps; the long press the adapter sets still works.
     */
    @Override
    protected void onBubbleClick() {
    }
}
